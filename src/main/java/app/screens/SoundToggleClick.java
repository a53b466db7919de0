package app.screens;

import app.quaviza.ToggleButton;
import app.game.GameAssets;
import app.menu.SettingsActions;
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
        SoundPlayer soundPlayer = menu.soundPlayer;
        GameAssets.SoundEffect effect = GameAssets.SoundEffect.CLICK;
        GameAssets assets = soundPlayer.assets;
        // If the sounds map has no entry for the effect, the click is skipped without a sound
        // instead of failing.
        if (assets.sounds.containsKey(effect)) {
            assets.sounds.get(effect).play();
        }
        SettingsActions actions = ((SettingsListener) menu.settingsListener).actions;
        boolean soundEnabled = actions.this$0.saveData.isSoundEnabled();
        SettingsController controller = actions.this$0;
        SettingsStore saveData = controller.saveData;
        boolean enable = !soundEnabled;
        saveData.settings.setSoundEnabled(enable);
        MenuScreen menuScreen = controller.menuScreen;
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
