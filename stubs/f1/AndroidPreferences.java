package f1;

import android.content.SharedPreferences;

/** Stand-in for the backend's AndroidPreferences: a is the SharedPreferences, c is putString. */
public class AndroidPreferences extends platform.AndroidPreferences {
    public final SharedPreferences a;

    public AndroidPreferences(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
        a = sharedPreferences;
    }

    public AndroidPreferences c(String key, String value) {
        putString(key, value);
        return this;
    }
}
