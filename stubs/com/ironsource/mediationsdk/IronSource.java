/** Stand-in for the IronSource SDK facade: a local network that always has a fill (unless a test clears fill) and reports the callbacks in the SDK's order on the main looper. */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

public final class IronSource {
    public enum AD_UNIT { INTERSTITIAL, REWARDED_VIDEO }

    /** Whether the network has ads to serve; a test clears it to make loads and shows fail. */
    public static boolean fill = true;
    public static boolean initialized, interstitialReady, trackNetworkState, paused;
    public static int interstitialsShown, rewardedShown;
    static LevelPlayInterstitialListener interstitialListener;
    static LevelPlayRewardedVideoListener rewardedListener;

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void init(Activity activity, String appKey, InitializationListener listener, AD_UNIT... units) {
        initialized = true;
        post(() -> {
            listener.onInitializationComplete();
            // Availability is the only thing reported; onAdUnavailable is never called here, where
            // IronSource reports it when no ad is available.
            if (rewardedListener != null && fill) rewardedListener.onAdAvailable(new AdInfo());
        });
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener l) { interstitialListener = l; }

    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener l) { rewardedListener = l; }

    public static void shouldTrackNetworkState(Context context, boolean track) { trackNetworkState = track; }

    public static void onPause(Activity activity) { paused = true; }

    public static void onResume(Activity activity) { paused = false; }

    public static boolean isInterstitialReady() { return interstitialReady; }

    public static void loadInterstitial() {
        post(() -> {
            // Whether the load succeeds is decided by the fill flag alone, with no network request
            // and no delay beyond one main-looper post.
            interstitialReady = fill;
            if (interstitialListener == null) return;
            if (fill) interstitialListener.onAdReady(new AdInfo());
            else interstitialListener.onAdLoadFailed(new IronSourceError(509, "No fill"));
        });
    }

    public static void showInterstitial(String placementName) {
        post(() -> {
            LevelPlayInterstitialListener l = interstitialListener;
            if (!interstitialReady) {
                if (l != null) l.onAdShowFailed(new IronSourceError(509, "No ads to show"), new AdInfo());
                return;
            }
            interstitialReady = false;
            interstitialsShown++;
            if (l == null) return;
            AdInfo info = new AdInfo();
            l.onAdOpened(info);
            l.onAdShowSucceeded(info);
            l.onAdClosed(info);
        });
    }

    public static boolean isRewardedVideoAvailable() { return initialized && fill; }

    public static void showRewardedVideo(String placementName) {
        post(() -> {
            LevelPlayRewardedVideoListener l = rewardedListener;
            if (l == null) return;
            AdInfo info = new AdInfo();
            if (!isRewardedVideoAvailable()) {
                l.onAdShowFailed(new IronSourceError(509, "No ads to show"), info);
                return;
            }
            rewardedShown++;
            l.onAdOpened(info);
            // Rewarded always comes before closed here, where IronSource does not guarantee that
            // order.
            l.onAdRewarded(new Placement(placementName), info);
            l.onAdClosed(info);
            l.onAdAvailable(info);
        });
    }
}
