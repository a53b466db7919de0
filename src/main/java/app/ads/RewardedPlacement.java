package app.ads;

/**
 * Rewarded-video placements with the name passed to IronSource.showRewardedVideo; only EARN_STARS
 * sets givesStars, so only it records playtime that delays later ads.
 */
public enum RewardedPlacement {
    CONTINUE("Continue", false), CHECKPOINT("Checkpoint", false), UNDO("Undo", false),
    EARN_STARS("Earn_Stars", true),
    UNLOCK_CHALLENGE_GAMEOVER("Challenge_GameOver", false), UNLOCK_CHALLENGE_MENU("Challenge_Menu", false);

    public final String analyticsName;
    public final boolean givesStars;
    RewardedPlacement(String analyticsName, boolean givesStars) {
        this.analyticsName = analyticsName;
        this.givesStars = givesStars;
    }
}
