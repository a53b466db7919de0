/*
 * Opens the game's store listing through an Android view intent built from the app's package name.
 */
package c7;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * The rating prompt (MainGame.billingManager): launch opens the game's store page so the player
 * can rate it.
 */
public final class RatingPrompt {
    public final Activity activity;

    public RatingPrompt(Activity activity) {
        this.activity = activity;
    }

    /** Safe from any thread: the store page is opened on the UI thread. */
    public final void launch() {
        // The intent is built and started inside the posted Runnable, so launch returns before the
        // store page opens.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A store details URI with this app's package name as its id; the intent goes to
                // whatever app handles that scheme.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // no store on this device: nothing to rate with
                }
            }
        });
    }
}
