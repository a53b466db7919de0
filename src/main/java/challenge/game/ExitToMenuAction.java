package challenge.game;

import app.quaviza.ToggleButton;
import app.game.GameAssets;

public final class ExitToMenuAction implements ToggleButton.Callback {
  public final GameScreen screen;

  public ExitToMenuAction(GameScreen screen) {
    this.screen = screen;
  }

  @Override
  public final void onClick() {
    ChallengeScreen challengeScreen = screen.hudListener.getChallengeScreen();
    challengeScreen.events.play(GameAssets.SoundEffect.CLICK);
    // The click sound plays before exiting with code 6.
    challengeScreen.navigate(6);
  }
}
