/*
 * Opens the achievements view from the settings screen: it plays a click, follows the settings
 * screen's SettingsListener back to the menu screen, and calls showAchievements on the game's
 * sign-in manager.
 */
package app.screens;

import app.quaviza.ToggleButton;
import app.game.GameAssets;
import app.gameservices.GoogleSignInManager;

public final class AchievementsListener implements ToggleButton.Callback {
    public final SettingsScreen settingsScreen;

    public AchievementsListener(SettingsScreen settingsScreen) {
        this.settingsScreen = settingsScreen;
    }

    @Override
    public final void onClick() {
        settingsScreen.soundPlayer.play(GameAssets.SoundEffect.CLICK);
        // The cast holds only when the listener is a SettingsListener, which the menu's options
        // brick sets.
        MenuScreen menuScreen = ((SettingsListener) settingsScreen.listener).menuScreen;
        ((GoogleSignInManager) menuScreen.game.gpgsService).showAchievements();
    }
}
