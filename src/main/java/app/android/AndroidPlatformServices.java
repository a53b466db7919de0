/*
 * Keeps the Android activity that platform UI tasks such as ExitDialogTask build on.
 */
package app.android;

import android.app.Activity;

/**
 * The Android side of the platform services: the activity that dialogs and other UI work run on.
 */
public class AndroidPlatformServices {
    public final Activity activity;

    public AndroidPlatformServices(Activity activity) {
        this.activity = activity;
    }
}
