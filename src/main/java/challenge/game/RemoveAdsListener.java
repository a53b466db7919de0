/*
 * Click handler that plays the click sound and starts the remove-ads purchase through the
 * challenge screen's scoreCounter.
 */
package challenge.game;

import app.game.GameAssets;
import com.fennorio.onemorebrick.model.IAP;
import scene.SceneNode;
import sceneutil.ClickHandler;

public final class RemoveAdsListener
  extends ClickHandler {
  public final ChallengeResultsPanel panel;

  public RemoveAdsListener(ChallengeResultsPanel panel) {
    this.panel = panel;
  }

  @Override
  public final void onClick(SceneNode node) {
    ChallengeScreen challengeScreen = panel.host.getChallengeScreen();
    challengeScreen.sounds.play(GameAssets.SoundEffect.CLICK);
    challengeScreen.scoreCounter.purchase(IAP.REMOVE_ADS);
  }
}
