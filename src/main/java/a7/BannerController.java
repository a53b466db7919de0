/*
 * Gives the launcher an app.ads BannerController in its own package; the subclass adds no members.
 */
package a7;

import android.app.Activity;

/**
 * The launcher's AdMob banner holder; the members are app.ads.BannerController's.
 */
public final class BannerController extends app.ads.BannerController {
    public BannerController(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }
}
