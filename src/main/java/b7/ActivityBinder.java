/*
 * Keeps a reference to the launcher activity for a lifecycle component.
 */
package b7;

import android.app.Activity;

/**
 * Ties a lifecycle component to the launcher activity.
 */
public final class ActivityBinder {
    public final Activity activity;

    public ActivityBinder(Activity activity) {
        this.activity = activity;
    }
}
