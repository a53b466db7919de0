/*
 * Results panel button of a challenge: finds the challenge screen through the panel's host, plays
 * the click and makes the screen navigate away with code 6.
 */
package challenge.game;

import app.quaviza.ToggleButton;
import app.game.GameAssets;

public final class BackToListAction implements ToggleButton.Callback {
  public final ChallengeResultsPanel panel;

  public BackToListAction(ChallengeResultsPanel panel) {
    this.panel = panel;
  }

  @Override
  public final void onClick() {
    ChallengeScreen challengeScreen = panel.host.getChallengeScreen();
    challengeScreen.sounds.play(GameAssets.SoundEffect.CLICK);
    // The click sound plays before exiting with code 6.
    challengeScreen.navigate(6);
  }
}
