/*
 * Delivers an ad-impression callback as a Runnable: it captures a native ad and its AdInfo when
 * built, and when run passes both to the listener read from that ad. If no listener is present,
 * the impression is not reported and no exception is raised.
 */
package app.ads;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

import app.runtime.NullChecks;

public final class NativeAdImpressionTask implements Runnable {

    public final LevelPlayNativeAd nativeAd;
    public final AdInfo adInfo;

    public NativeAdImpressionTask(LevelPlayNativeAd nativeAd, AdInfo adInfo) {
        this.nativeAd = nativeAd;
        this.adInfo = adInfo;
    }

    @Override
    public final void run() {
        LevelPlayNativeAd nativeAd = this.nativeAd;
        NullChecks.checkNotNull(nativeAd, "this$0");
        LevelPlayNativeAdListener listener = nativeAd.c;
        if (listener != null) {
            listener.onAdImpression(nativeAd, adInfo);
        }
    }
}
