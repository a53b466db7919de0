package a7;

import android.app.Activity;

/**
 * The launcher's AdMob banner holder; the members are app.ads.AdController's.
 */
public final class AdController extends app.ads.AdController {
    public AdController(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }
}
