/*
 * Flips the sound setting from the settings panel: it plays the click, inverts and saves the
 * stored flag, then sets the panel's button and label to match.
 */
package app.screens;

import app.quaviza.ToggleButton;
import app.game.GameAssets;
import app.sound.SoundPlayer;
import com.fennorio.onemorebrick.serialization.SettingsStore;

public final class SoundToggleListener implements ToggleButton.Callback {

    public final MenuScreen screen;

    public SoundToggleListener(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        SoundPlayer soundPlayer = screen.sounds;
        GameAssets.SoundEffect effect = GameAssets.SoundEffect.CLICK;
        // The click goes straight to the clip and skips SoundPlayer.play's sound-on check, so it
        // sounds even when sound was off before the click.
        GameAssets assets = soundPlayer.assets;
        // If the sounds map has no entry for the effect, the click is skipped without a sound
        // instead of failing.
        if (assets.sounds.containsKey(effect)) {
            assets.sounds.get(effect).play();
        }
        SettingsStore saveData = screen.saveManager;
        // The new value comes from the stored flag, and the button is set from it afterwards.
        boolean soundOn = !saveData.settings.isSound();
        saveData.settings.setSound(soundOn);
        // Written to the store at once, before the panel is updated.
        saveData.save();
        SettingsScreen settingsScreen = screen.settingsScreen;
        // The button is checked when sound is off, the inverse of the stored flag; the label shows
        // the new state.
        settingsScreen.soundButton.setChecked(!soundOn);
        if (soundOn) {
            settingsScreen.soundLabel.setText("Sound ON");
        } else {
            settingsScreen.soundLabel.setText("Sound OFF");
        }
    }
}
