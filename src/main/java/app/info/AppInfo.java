/*
 * Reads the app's versionName once, when constructed, from the package manager. If the package
 * lookup fails, version falls back to an empty string.
 */
package app.info;

import android.content.Context;
import android.content.pm.PackageManager;

/** The app's version as the package manager reports it (the manifest's versionName). */
public final class AppInfo {
    public final String version;

    public AppInfo(Context context) {
        String name;
        try {
            name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            name = "";
        }
        version = name;
    }
}
