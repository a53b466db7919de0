package challenge.game;

import app.game.GameAssets;
import scene.SceneAction;

public final class SwooshDelay
  extends SceneAction {
  public final GameScreen screen;

  public SwooshDelay(GameScreen screen) {
    this.screen = screen;
  }

  @Override
  public final boolean step(float delta) {
    // Plays once on the first step and returns true, so the action finishes at once.
    screen.sfx.play(GameAssets.SoundEffect.SWOOSH);
    return true;
  }
}
