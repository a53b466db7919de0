/*
 * Button callback that plays the click sound, stores an AdvanceChallengeAction as the ad manager's
 * pending reward, and then shows a rewarded video for the game-over unlock placement.
 */
package challenge.game;

import app.ads.AdManagerImpl;
import app.ads.RewardedPlacement;
import app.quaviza.ToggleButton;
import app.game.GameAssets;

public final class UnlockChallengeAction implements ToggleButton.Callback {
  public final ChallengeResultsPanel panel;

  public UnlockChallengeAction(ChallengeResultsPanel panel) {
    this.panel = panel;
  }

  @Override
  public final void onClick() {
    ChallengeResultsPanel.ScreenHost host = panel.host;
    ChallengeScreen challengeScreen = host.getChallengeScreen();
    challengeScreen.sounds.play(GameAssets.SoundEffect.CLICK);
    AdvanceChallengeAction action = new AdvanceChallengeAction(host);
    AdManagerImpl ads = challengeScreen.ads;
    // This is set before showRewardedVideo is called, so the unlock task is already stored when
    // the video starts.
    ads.pendingReward = action;
    ads.showRewardedVideo(RewardedPlacement.UNLOCK_CHALLENGE_GAMEOVER);
  }
}
