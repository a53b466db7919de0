/*
 * Click handler for the results panel's next button. It looks up the screen through the panel's
 * host at click time, so host must be set before any click arrives.
 */
package challenge.game;

import app.game.GameAssets;
import scene.SceneNode;
import sceneutil.ClickHandler;

public final class NextChallengeListener
  extends ClickHandler {
  public final ChallengeResultsPanel panel;

  public NextChallengeListener(ChallengeResultsPanel panel) {
    this.panel = panel;
  }

  @Override
  public final void onClick(SceneNode node) {
    // Plays the click sound, then hands off to ChallengeScreen.startNextChallenge.
    ChallengeScreen challengeScreen = panel.host.getChallengeScreen();
    challengeScreen.sounds.play(GameAssets.SoundEffect.CLICK);
    ChallengeScreen.startNextChallenge(challengeScreen);
  }
}
