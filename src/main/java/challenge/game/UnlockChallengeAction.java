package challenge.game;

import app.ads.AdManagerImpl;
import app.ads.RewardedPlacement;
import app.quaviza.ToggleButton;
import app.game.GameAssets;

public final class UnlockChallengeAction implements ToggleButton.Callback {
  public final GameScreen screen;

  public UnlockChallengeAction(GameScreen screen) {
    this.screen = screen;
  }

  @Override
  public final void onClick() {
    GameScreen.ScreenHost host = screen.hudListener;
    ChallengeScreen challengeScreen = host.getChallengeScreen();
    challengeScreen.events.play(GameAssets.SoundEffect.CLICK);
    AdvanceChallengeAction action = new AdvanceChallengeAction(host);
    AdManagerImpl ads = challengeScreen.flow;
    // The callback is set before the video is shown, so it is in place for the reward.
    ads.pendingReward = action;
    ads.showRewardedVideo(RewardedPlacement.UNLOCK_CHALLENGE_GAMEOVER);
  }
}
