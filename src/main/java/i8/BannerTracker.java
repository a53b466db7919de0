/*
 * Holds only the activity it was constructed with; it has no methods of its own.
 */
package i8;

import android.app.Activity;

/**
 * A platform object the launcher hands to MainGame (as adService); nothing in the game calls it.
 */
public final class BannerTracker {
    public final Activity activity;

    public BannerTracker(Activity activity) {
        this.activity = activity;
    }
}
