package b0;

/** Stand-in for libGDX's AndroidApplicationLogger. */
public class AppLogger {
    public void log(String tag, String message) {
        android.util.Log.i(tag, message);
    }

    public void error(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
