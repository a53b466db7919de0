/*
 * Cycles the control scheme from the settings screen. It plays a click, reaches the menu screen
 * through the SettingsListener, stores the next scheme and saves it, then shows the new scheme on
 * the controls button and label.
 */
package app.screens;

import app.quaviza.ToggleButton;
import app.game.GameAssets;
import com.fennorio.onemorebrick.model.Controls;
import com.fennorio.onemorebrick.serialization.SettingsStore;

public final class SettingsControlsListener implements ToggleButton.Callback {
    public final SettingsScreen settingsScreen;

    public SettingsControlsListener(SettingsScreen settingsScreen) {
        this.settingsScreen = settingsScreen;
    }

    @Override
    public final void onClick() {
        this.settingsScreen.soundPlayer.play(GameAssets.SoundEffect.CLICK);
        MenuScreen menuScreen = ((SettingsListener) this.settingsScreen.listener).menuScreen;
        // Uses the overlay the menu currently holds, which is the newest one built by the options
        // brick.
        SettingsScreen currentSettings = menuScreen.settingsScreen;
        SettingsStore saveManager = menuScreen.saveManager;
        // next() gives the scheme after the stored one; it is saved before the button and label
        // change.
        Controls controls = saveManager.settings.getControls().next();
        saveManager.settings.setControls(controls);
        saveManager.save();
        currentSettings.controlsButton.setControls(controls);
        currentSettings.controlsLabel.setText(controls.getText());
    }
}
