/*
 * Android side of achievements and message dialogs. Both public unlock methods turn their argument
 * into a string key and go through one private method, which forwards the key to the sign-in
 * manager's achievements client. The activity must be an AndroidLauncher, because that manager is
 * read from it on every unlock. Dialogs are posted to the UI thread, so showMessage can be called
 * from the game thread.
 */
package h7;

import android.app.Activity;
import android.app.AlertDialog;

import app.achievements.AchievementService;
import app.android.AndroidPlatformServices;
import app.gameservices.GoogleSignInManager;
import com.fennorio.onemorebrick.AndroidLauncher;
import com.fennorio.onemorebrick.model.AppstoreAchievementDefinition;
import ui.MessageDisplay;

/**
 * The platform services the game reaches as MainGame.achievements: achievement unlocks (sent to
 * the Play Games achievements client while signed in) and message dialogs.
 */
public final class PlatformServices extends AndroidPlatformServices implements MessageDisplay, AchievementService {

    public PlatformServices(Activity activity) {
        super(activity);
    }

    /** Unlocks by the definition's key; the game records the unlock in its settings itself. */
    public final void unlock(AppstoreAchievementDefinition definition, boolean immediate) {
        // The immediate flag is ignored; every unlock is sent the same way.
        unlock(definition.getKey());
    }

    @Override
    public final void unlock(Achievement achievement) {
        // The enum constant's name is the key, so those names must match the keys the achievements
        // service knows.
        unlock(achievement.name());
    }

    private void unlock(String key) {
        GoogleSignInManager manager = ((AndroidLauncher) activity).googleSignInManager;
        // Without a signed-in player there is no achievements client and the unlock is dropped.
        if (manager.isConnected()) {
            manager.achievementsClient.unlock(key);
        }
    }

    /** Play Games needs nothing before sign-in, which builds its clients. */
    @Override
    public final void initialize() {
    }

    /** Safe from any thread: the dialog is shown on the UI thread. */
    @Override
    public final void showMessage(final String title, final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A neutral OK button with a null listener simply closes the dialog.
                new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                        .setNeutralButton(android.R.string.ok, null).show();
            }
        });
    }
}
