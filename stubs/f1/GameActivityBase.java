package f1;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/** Stand-in for libGDX's AndroidApplication: the activity that hosts the game. */
public class GameActivityBase extends Activity {
    public int logLevel = 2;

    /** getPreferences */
    public s_2 g(String name) {
        return new s_2(getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    /** log */
    public void h(String tag, String message) {
        log(tag, message);
    }

    /** error */
    public void f(String tag, String message) {
        error(tag, message);
    }

    public void log(String tag, String message) {
        if (logLevel >= 2) Log.i(tag, message);
    }

    public void error(String tag, String message) {
        if (logLevel >= 1) Log.e(tag, message);
    }
}
