/*
 * Keeps a reference to the challenge screen as a HUD table listener and adds no behaviour.
 */
package challenge.game;

public final class StageOwnerHolder
  implements ChallengeScreen.HudTable.Listener {
  public final ChallengeScreen owner;

  public StageOwnerHolder(ChallengeScreen owner) {
    this.owner = owner;
  }
}
