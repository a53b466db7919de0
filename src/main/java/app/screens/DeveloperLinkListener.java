/*
 * Each tap raises the About overlay's counter, then opens a store details page built from the
 * app's own package name through the shared open helper.
 */
package app.screens;

import android.content.Intent;
import android.net.Uri;

/** The developer logo on the About overlay: counts the taps since the overlay opened and opens the developer's page. */
public final class DeveloperLinkListener extends d2.ClickListener {
    public final AboutScreen aboutScreen;

    public DeveloperLinkListener(AboutScreen aboutScreen) {
        this.aboutScreen = aboutScreen;
    }

    @Override
    public final void clicked(float x, float y) {
        aboutScreen.counter++;
        open("https://play.google.com/store/apps/details?id=" + androidx.lifecycle.Gdx.app.getPackageName());
    }

    /** Opens a page in the browser with an Android view intent (the link listeners share it). */
    public static void open(String url) {
        // An ACTION_VIEW intent lets the system choose the app that handles the parsed URI.
        androidx.lifecycle.Gdx.app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
