/*
 * Builds a default ad request and loads it into the controller's banner view.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;

/**
 * Requests a new banner ad; runs on the UI thread.
 */
public final class LoadBannerTask implements Runnable {
    public final BannerController controller;

    public LoadBannerTask(BannerController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        // A new request is built on every run, and adView must already be set.
        controller.adView.loadAd(new AdRequest.Builder().build());
    }
}
