package app.game;

import app.rewards.RewardedAds;

/**
 * Keeps a reference to the main game. This class body declares no methods.
 */
public final class AdRewardListener implements RewardedAds.Listener {
    public final MainGame game;

    public AdRewardListener(MainGame game) {
        this.game = game;
    }

}
