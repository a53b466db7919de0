package challenge.game;

import app.game.GameAssets;
import app.screens.ScreenArgument;
import app.util.ValueMap;
import scene.SceneNode;
import sceneutil.ClickHandler;

public final class ExtendedChallengeListener
  extends ClickHandler {
  public final GameScreen screen;

  public ExtendedChallengeListener(GameScreen screen) {
    this.screen = screen;
  }

  @Override
  public final void onClick(SceneNode node) {
    ChallengeScreen challengeScreen = screen.hudListener.getChallengeScreen();
    challengeScreen.events.play(GameAssets.SoundEffect.CLICK);
    // Screen 5 receives the current challenge under the EXTENDED_CHALLENGE key.
    ValueMap<ScreenArgument, Object> options = new ValueMap<>();
    options.put(ScreenArgument.EXTENDED_CHALLENGE, challengeScreen.challenge);
    ((app.screens.BaseScreen) challengeScreen).game.showScreen(5, options);
  }
}
