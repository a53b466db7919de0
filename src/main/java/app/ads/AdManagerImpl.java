/*
 * Decides when to load and show IronSource interstitials, rewarded videos and banners. Loads are
 * throttled by wall-clock timestamps. Shows are gated by session playtime measured against the
 * playtime stored at the last ad of each kind. A star-giving rewarded video delays both the next
 * rewarded video and the next interstitial. Banner work is posted to the activity's UI thread and
 * ad shows go through Gdx.app.postRunnable; cacheInterstitial, tryShowInterstitial and both banner
 * methods return early when progress.isSoundEnabled() is true.
 */
package app.ads;

import androidx.lifecycle.Gdx;

import app.analytics.AnalyticsTracker;
import app.config.AdConfig;
import ui.MessageDisplay;
import rewards.RewardCallback;

import com.ironsource.mediationsdk.IronSource;
import com.fennorio.onemorebrick.serialization.SettingsStore;

/**
 * Load throttles use wall-clock millis, while the show criteria compare playtime in
 * progress.sessionPlayMillis. Interstitials stay off until enabled is set.
 */
public final class AdManagerImpl implements AdManager {
    public final AdHost host;
    public final AdNetwork network;
    public final SettingsStore progress;

    public RewardCallback pendingReward;

    public AdStateListener listener;

    // Interstitials (readiness check)
    public long lastCheckTime;
    // Banner
    public long lastBannerTime;

    /**
     * Playtime at the last star-giving rewarded video; 0 means none yet, which selects the
     * first-video thresholds.
     */
    public long playtimeAtLastRewardedVideo;

    // Interstitials (load)
    public long lastInterstitialTime;

    // Interstitials (show criterion)
    public long playtimeAtLastInterstitial;

    // Challenges (show criteria)
    public long playtimeAtLastChallengeAd;

    public boolean enabled;

    public AdManagerImpl(
        AdHost host,
        AdNetwork network,
        MessageDisplay messageDisplay,
        AnalyticsTracker tracker,
        SettingsStore progress,
        AdConfig adConfig
    ) {
        this.host = host;
        this.network = network;
        this.progress = progress;

        // Zero timestamps make the first cacheInterstitial call check readiness, and let the first
        // loadBanner call run at once.
        lastInterstitialTime = 0L;
        lastCheckTime = 0L;

        playtimeAtLastInterstitial = 0L;
        playtimeAtLastChallengeAd = 0L;

        lastBannerTime = 0L;

        playtimeAtLastRewardedVideo = 0;

        enabled = false;

        // The network must be an IronSourceController, or this cast throws ClassCastException.
        AdCallbackImpl callback = new AdCallbackImpl(this, messageDisplay, tracker);
        ((app.ironsource.IronSourceController) network).adDelegate = callback;
    }

    @Override
    public void cacheInterstitial(boolean force) {
        if (!enabled || progress.isSoundEnabled()) return;
        long currentTime = System.currentTimeMillis();
        // A forced call starts as not ready, so it skips the readiness check and always loads.
        boolean isReady = !force;

        if (isReady) {
            // Readiness is queried at most once per 10 minutes; between checks isReady stays true,
            // so only the hourly rule can trigger a load.
            if (currentTime - lastCheckTime > 600000) { // every 10 minutes
                lastCheckTime = System.currentTimeMillis();
                isReady = IronSource.isInterstitialReady();
            }
        }

        // every 1 hour
        if (!isReady || currentTime - lastInterstitialTime > 3600000) {
            Gdx.app.log("OneMoreBrick:", "Cache interstitial");
            IronSource.loadInterstitial();

            // Recording the load time restarts the hourly window, e.g. a load at time T blocks
            // further unforced loads of a ready ad until after T+3600000.
            lastInterstitialTime = currentTime;
        }
    }

    @Override
    public boolean canShowRewardedVideo(boolean checkPlaytime) {
        // checkPlaytime adds a playtime gate. The first video needs over 150000 ms, later ones
        // 400000 ms after the last star reward, e.g. a reward at 200000 allows the next above
        // 600000.
        return enabled && IronSource.isRewardedVideoAvailable() && (
            !checkPlaytime || (
                progress.sessionPlayMillis > 150000 &&
                (playtimeAtLastRewardedVideo == 0 && progress.sessionPlayMillis > 150000) ||
                (playtimeAtLastRewardedVideo > 0 && progress.sessionPlayMillis > playtimeAtLastRewardedVideo + 400000)
            )
        );
    }

    @Override
    public void loadBanner() {
        if (progress.isSoundEnabled()) return;
        long currentTime = System.currentTimeMillis();
        // The time is stamped before the task is posted, so further calls within 60000 ms do
        // nothing.
        if (lastBannerTime == 0 || currentTime > lastBannerTime + 60000) {
            lastBannerTime = currentTime;
            // host must be a BannerController; the load task runs on its activity's UI thread.
            BannerController controller = (BannerController) host;
            LoadBannerTask task = new LoadBannerTask(controller);
            controller.activity.runOnUiThread(task);
        }
    }

    @Override
    public void toggleBanner(boolean show) {
        if (progress.isSoundEnabled()) return;
        BannerController controller = (BannerController) host;
        ToggleBannerTask task = new ToggleBannerTask(controller, show);
        controller.activity.runOnUiThread(task);
        // Showing also requests a load, which the 60000 ms throttle may skip.
        if (show) loadBanner();
    }

    @Override
    public boolean tryShowInterstitial(InterstitialPlacement adPlacement, boolean challengeWon) {
        if (!enabled || progress.isSoundEnabled()) return false;
        boolean isReady = false;
        long currentPlaytime = progress.sessionPlayMillis;

        boolean meetsCriteria;
        switch (adPlacement.gameMode) {
            case CHALLENGES: {
                // challengeWon halves the wait. E.g. a last challenge ad at 400000 needs playtime
                // above 700000, or above 550000 after a won challenge.
                meetsCriteria = currentPlaytime >= playtimeAtLastRewardedVideo + 300000 &&
                        (playtimeAtLastChallengeAd == 0  && currentPlaytime > (challengeWon ? 150000f : 300000f) ||
                                playtimeAtLastChallengeAd > 0 && currentPlaytime > playtimeAtLastChallengeAd + (challengeWon ? 150000f : 300000f));
                break;
            }
            case ENDLESS: {
                // E.g. with more than 3 games played, a star video at 500000 and the last
                // interstitial at 400000, playtime must reach 800000, since that is later than the
                // 700000 limit.
                meetsCriteria = progress.settings.getGamesPlayed() > 3
                        && currentPlaytime >= playtimeAtLastRewardedVideo + 300000 &&
                        (playtimeAtLastInterstitial == 0  && currentPlaytime > 300000 ||
                                playtimeAtLastInterstitial > 0 && currentPlaytime > playtimeAtLastInterstitial + 300000);
                break;
            }
            default:
                throw new IllegalArgumentException("Unhandled adPlacement" + adPlacement);
        }

        if (meetsCriteria) {
            // Stamping lastCheckTime also postpones the next readiness query in cacheInterstitial
            // by 10 minutes.
            lastCheckTime = System.currentTimeMillis();
            isReady = IronSource.isInterstitialReady();
            if (isReady) {
                // Both marks advance on any shown interstitial, so an ad in one game mode also
                // delays ads in the other.
                playtimeAtLastInterstitial = currentPlaytime;
                playtimeAtLastChallengeAd = currentPlaytime;
                Gdx.app.postRunnable(new Runnable() { @Override public void run() {
                    IronSource.showInterstitial(adPlacement.analyticsName);
                }});
            }
        }
        // True only when the criteria passed and a ready interstitial was queued to show.
        return isReady;
    }

    @Override
    public void showRewardedVideo(RewardedPlacement placement) {
        // Only star-giving placements record playtime, which gates the next rewarded video by
        // 400000 ms and interstitials by 300000 ms.
        if (placement.givesStars) playtimeAtLastRewardedVideo = progress.sessionPlayMillis;
        Gdx.app.postRunnable(new Runnable() { @Override public void run() {
            IronSource.showRewardedVideo(placement.analyticsName);
        }});
    }
}
