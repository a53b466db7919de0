package platform;

import android.content.SharedPreferences;

/** Stand-in for libGDX's AndroidPreferences: the game's preferences over Android's SharedPreferences. */
public class AndroidPreferences implements a1.Preferences {
    public final SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;

    public AndroidPreferences(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public void openEditor() {
        if (editor == null) editor = sharedPreferences.edit();
    }

    public AndroidPreferences putString(String key, String value) {
        openEditor();
        editor.putString(key, value);
        return this;
    }

    /** flush */
    public void commit() {
        if (editor != null) {
            // Writes synchronously with commit, while libGDX's flush uses apply, which writes in
            // the background.
            editor.commit();
            editor = null;
        }
    }
}
