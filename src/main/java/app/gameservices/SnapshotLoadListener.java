/*
 * Finishes loading a saved game. The progress dialog is closed, and on success the snapshot bytes
 * are applied on the game thread: preferences are deserialized and migrated, the custom ball spec
 * in the ball catalog is restored, and the game changes screen. Failure only logs an error.
 */
package app.gameservices;

import androidx.lifecycle.Gdx;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.fennorio.onemorebrick.model.BallSkill;
import com.fennorio.onemorebrick.model.BallSpecs;
import com.fennorio.onemorebrick.model.BallType;
import com.fennorio.onemorebrick.model.RadiusUpgrade;
import com.fennorio.onemorebrick.model.SpeedUpgrade;
import com.fennorio.onemorebrick.serialization.SettingsStore;

import java.util.Map;

import app.game.GameServicesContext;
import app.game.BallCatalog;
import app.game.MainGame;

public final class SnapshotLoadListener implements OnCompleteListener<byte[]> {

    public final GoogleSignInManager manager;

    public SnapshotLoadListener(GoogleSignInManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onComplete(Task<byte[]> task) {
        // The dialog is dismissed before the result is checked, so it closes on success and
        // failure alike.
        manager.dismissProgressDialog();
        if (task.isSuccessful()) {
            byte[] bytes = task.getResult();
            // The bytes are applied inside postRunnable, so settings and catalog change on the
            // game thread, not on the Task callback thread.
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public final void run() {
                    MainGame game = ((GameServicesContext) SnapshotLoadListener.this.manager.gameContext).game;
                    SettingsStore settingsStore = game.saveManager;
                    settingsStore.getClass();
                    // The bytes become a String in the platform default charset, matching getBytes
                    // on save. The version is read back as a Double, so 3.0 becomes 3; a map
                    // without serialization.version throws NullPointerException when unboxed.
                    Map map = settingsStore.deserialize(Map.class, new String(bytes), true);
                    settingsStore.migrate(((Double)map.get("serialization.version")).intValue(), (String)map.get("preferences"));
                    BallCatalog catalog = game.ballCatalog;
                    BallType type = BallType.CUSTOM;
                    SettingsStore profile = catalog.profile;
                    BallSpecs specs;
                    // After migration, the custom spec comes from the loaded settings. When none
                    // is stored, a default Custom Ball with radius three and speed one is used, so
                    // the CUSTOM entry is always replaced.
                    if (profile.settings.getCustomBallSpecs() == null) {
                        specs = new BallSpecs(type, "Custom Ball", BallType.DEFAULT, BallSkill.NONE, RadiusUpgrade.THREE, SpeedUpgrade.ONE, 0);
                    } else {
                        specs = profile.settings.getCustomBallSpecs();
                    }
                    catalog.specsByType.put(type, specs);
                    game.showScreen(3, null);
                }
            });
        } else {
            Gdx.app.error("OneMoreBrick:", "Error Loading Snapshot");
        }
    }
}
