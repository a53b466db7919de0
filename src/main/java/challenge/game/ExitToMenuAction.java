package challenge.game;

import app.quaviza.ToggleButton;
import app.game.AudioManager;

public final class ExitToMenuAction implements ToggleButton.Callback {
  public final GameScreen screen;

  public ExitToMenuAction(GameScreen screen) {
    this.screen = screen;
  }

  @Override
  public final void onSelected() {
    ChallengeScreen challengeScreen = screen.hudListener.getChallengeScreen();
    challengeScreen.events.play(AudioManager.Sound.CLICK);
    // The click sound plays before exiting with code 6.
    challengeScreen.exit(6);
  }
}
