/*
 * Click handler for the results panel's retry button. It restarts the same challenge by opening
 * screen 5 again with the screen's current challenge, the same way the list screen starts one. The
 * host is looked up at click time, so it must be set by then.
 */
package challenge.game;

import app.game.GameAssets;
import app.screens.ScreenArgument;
import e2.ObjectMap;
import scene.SceneNode;
import sceneutil.ClickHandler;

public final class RetryChallengeListener
  extends ClickHandler {
  public final ChallengeResultsPanel panel;

  public RetryChallengeListener(ChallengeResultsPanel panel) {
    this.panel = panel;
  }

  @Override
  public final void onClick(SceneNode node) {
    ChallengeScreen challengeScreen = panel.host.getChallengeScreen();
    challengeScreen.sounds.play(GameAssets.SoundEffect.CLICK);
    // Screen 5 receives the current challenge under the EXTENDED_CHALLENGE key.
    ObjectMap<ScreenArgument, Object> options = new ObjectMap<>();
    options.put(ScreenArgument.EXTENDED_CHALLENGE, challengeScreen.challenge);
    challengeScreen.game.showScreen(5, options);
  }
}
