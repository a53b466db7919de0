package f1;

import android.content.SharedPreferences;

/** Stand-in for the backend's AndroidPreferences: putString returns this type. */
public class AndroidPreferences extends platform.AndroidPreferences {
    public final SharedPreferences sharedPrefs;

    public AndroidPreferences(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
        sharedPrefs = sharedPreferences;
    }

    public AndroidPreferences putString(String key, String value) {
        super.putString(key, value);
        return this;
    }
}
