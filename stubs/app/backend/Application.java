package app.backend;

import android.app.Activity;
import android.util.Log;

/** Stand-in for libGDX's Application interface as the game sees it: the log level and logging. */
public abstract class Application extends Activity {
    public int logLevel = 2;

    public void log(String tag, String message) {
        if (logLevel >= 2) Log.i(tag, message);
    }

    public void error(String tag, String message) {
        if (logLevel >= 1) Log.e(tag, message);
    }
}
