package app.screens;

import app.quaviza.ToggleButton;
import app.game.GameAssets;
import app.sound.SoundPlayer;
import com.fennorio.onemorebrick.serialization.SettingsStore;

public final class SoundToggleClick implements ToggleButton.Callback {

    public final MenuScreen screen;

    public SoundToggleClick(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        MenuScreen menu = this.screen;
        SoundPlayer soundPlayer = menu.sounds;
        GameAssets.SoundEffect effect = GameAssets.SoundEffect.CLICK;
        GameAssets assets = soundPlayer.assets;
        // If the sounds map has no entry for the effect, the click is skipped without a sound
        // instead of failing.
        if (assets.sounds.containsKey(effect)) {
            assets.sounds.get(effect).play();
        }
        SettingsStore saveData = menu.saveManager;
        boolean soundEnabled = saveData.settings.isSound();
        boolean enable = !soundEnabled;
        saveData.settings.setSound(enable);
        saveData.save();
        SettingsScreen menuScreen = menu.settingsScreen;
        // The button is checked when sound is off, the inverse of the stored flag; the label shows
        // the new state.
        menuScreen.soundButton.setChecked(!enable);
        if (enable) {
            menuScreen.soundLabel.setText("Sound ON");
        } else {
            menuScreen.soundLabel.setText("Sound OFF");
        }
    }
}
