/*
 * Plays effects by looking them up in the loaded sound map and checking the sound setting on each
 * call.
 */
package app.sound;

import app.game.GameAssets;
import com.fennorio.onemorebrick.serialization.SettingsStore;

/** Plays the game's sounds (loaded into GameAssets.sounds) unless sound is off in the settings. */
public class SoundPlayer {
    public final GameAssets assets;
    public final SettingsStore store;

    public SoundPlayer(GameAssets assets, SettingsStore store) {
        this.assets = assets;
        this.store = store;
    }

    public void play(GameAssets.SoundEffect effect) {
        SimpleSound sound = assets.sounds.get(effect);
        // A missing effect is silent rather than an error, and the setting is read on every call,
        // so turning sound on or off applies at once.
        if (sound != null && store.settings.isSound()) sound.play();
    }
}
