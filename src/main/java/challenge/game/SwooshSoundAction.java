/*
 * Scene action that wraps a single swoosh sound through the panel's sound player, so the sound can
 * be queued like any other action; it keeps no state.
 */
package challenge.game;

import app.game.GameAssets;
import scene.SceneAction;

public final class SwooshSoundAction
  extends SceneAction {
  public final ChallengeResultsPanel panel;

  public SwooshSoundAction(ChallengeResultsPanel panel) {
    this.panel = panel;
  }

  @Override
  public final boolean step(float delta) {
    // Plays once on the first step and returns true, so the action finishes at once.
    panel.sfx.play(GameAssets.SoundEffect.SWOOSH);
    return true;
  }
}
