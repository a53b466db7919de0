/*
 * Plays the click through the overlay's soundPlayer, hides the overlay and detaches it from its
 * parent. Its rows and tables are not cleared, so the same overlay can be added again.
 */
package app.screens;

import app.game.GameAssets;
import app.quaviza.ToggleButton;

/** The options overlay's back button: closes the overlay as the back key does. */
public final class SettingsBackListener implements ToggleButton.Callback {
    public final SettingsScreen settingsScreen;

    public SettingsBackListener(SettingsScreen settingsScreen) {
        this.settingsScreen = settingsScreen;
    }

    @Override
    public final void onClick() {
        settingsScreen.soundPlayer.play(GameAssets.SoundEffect.CLICK);
        settingsScreen.visible = false;
        settingsScreen.remove();
    }
}
