/*
 * Holds the banner's activity, its ad unit and the AdView field that the banner tasks act on.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdView;

/**
 * Holds the AdMob banner: the activity it lives in, its ad unit and the view, which the launcher
 * creates and adds to the layout in onCreate.
 */
public class BannerController implements AdHost {
    public final Activity activity;
    public final String adUnitId;
    /**
     * Stays null until the launcher assigns it. LoadBannerTask and ToggleBannerTask dereference
     * it, so running them before that throws a NullPointerException.
     */
    public AdView adView;

    public BannerController(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }
}
