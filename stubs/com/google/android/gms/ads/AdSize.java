/** Stand-in for AdMob's AdSize: width and height in dp. */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Anchored adaptive banners are 50 dp high on phones. */
    public static AdSize getPortraitAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // AdMob derives this height from the width and the device.
        return new AdSize(width, 50);
    }
}
