package challenge.game;

import app.game.GameAssets;
import scene.SceneNode;
import sceneutil.ClickHandler;

public final class ContinueClickListener
  extends ClickHandler {
  public final GameScreen screen;

  public ContinueClickListener(GameScreen screen) {
    this.screen = screen;
  }

  @Override
  public final void onClick(SceneNode node) {
    // Plays the click sound, then hands off to ChallengeScreen.startChallenge.
    ChallengeScreen challengeScreen = screen.hudListener.getChallengeScreen();
    challengeScreen.events.play(GameAssets.SoundEffect.CLICK);
    ChallengeScreen.startChallenge(challengeScreen);
  }
}
