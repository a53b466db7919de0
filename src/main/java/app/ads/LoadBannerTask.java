package app.ads;

import com.google.android.gms.ads.AdRequest;

/**
 * Requests a new banner ad; runs on the UI thread.
 */
public final class LoadBannerTask implements Runnable {
    public final AdController controller;

    public LoadBannerTask(AdController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.adView.loadAd(new AdRequest.Builder().build());
    }
}
