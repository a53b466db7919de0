package f1;

import android.content.SharedPreferences;

/** Stand-in for the backend's AndroidPreferences under its shrunk name: a is the SharedPreferences, c is putString. */
public class s_2 extends platform.AndroidPreferences {
    public final SharedPreferences a;

    public s_2(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
        a = sharedPreferences;
    }

    public s_2 c(String key, String value) {
        putString(key, value);
        return this;
    }
}
