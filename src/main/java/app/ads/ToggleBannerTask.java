/*
 * Switches the controller's banner view between shown and hidden.
 */
package app.ads;

import android.view.View;

/**
 * Shows or hides the banner; runs on the UI thread. A hidden banner is also disabled, as the
 * launcher creates it.
 */
public final class ToggleBannerTask implements Runnable {
    public final BannerController controller;
    public final boolean show;

    public ToggleBannerTask(BannerController controller, boolean show) {
        this.controller = controller;
        this.show = show;
    }

    @Override
    public final void run() {
        // Enabled state and visibility change together. GONE, unlike INVISIBLE, also takes the
        // view out of layout, so a hidden banner leaves no blank space.
        controller.adView.setEnabled(show);
        controller.adView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
