/** Stand-in for AdMob's MobileAds: keeps the request configuration. */
package com.google.android.gms.ads;

public final class MobileAds {
    public static RequestConfiguration requestConfiguration;

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
