/*
 * Lists the ad operations the screens call: caching and showing interstitials, checking and
 * showing rewarded videos, and loading and toggling the banner.
 */
package app.ads;

/**
 * What the screens ask of the ads; AdManagerImpl is the one implementation.
 */
public interface AdManager {
    void cacheInterstitial(boolean force);

    boolean canShowRewardedVideo(boolean checkPlaytime);

    void loadBanner();

    void toggleBanner(boolean show);

    boolean tryShowInterstitial(InterstitialPlacement adPlacement, boolean challengeWon);

    void showRewardedVideo(RewardedPlacement placement);
}
