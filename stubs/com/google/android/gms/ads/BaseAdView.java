/** Stand-in for AdMob's BaseAdView: a banner view that always has a fill; it counts its loads and reports them to its AdListener. */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {
    public String adUnitId;
    public AdSize adSize;
    public AdListener adListener;
    public int loads;
    public boolean paused, destroyed;

    public BaseAdView(Context context) { super(context); }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    /**
     * Reports success at once on the calling thread, where AdMob loads asynchronously and may
     * report onAdFailedToLoad.
     */
    public void loadAd(AdRequest request) {
        loads++;
        if (adListener != null) adListener.onAdLoaded();
    }

    public void pause() { paused = true; }

    public void resume() { paused = false; }

    public void destroy() { destroyed = true; }
}
