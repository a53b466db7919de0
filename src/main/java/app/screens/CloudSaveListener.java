/*
 * Opens the saved-games view from the settings screen: it plays a click, follows the settings
 * screen's SettingsListener back to the menu screen, and calls showSavedGames on the game's
 * sign-in manager.
 */
package app.screens;

import app.quaviza.ToggleButton;
import app.game.GameAssets;
import app.gameservices.GoogleSignInManager;

public final class CloudSaveListener implements ToggleButton.Callback {
    public final SettingsScreen settingsScreen;

    public CloudSaveListener(SettingsScreen settingsScreen) {
        this.settingsScreen = settingsScreen;
    }

    @Override
    public final void onClick() {
        settingsScreen.soundPlayer.play(GameAssets.SoundEffect.CLICK);
        MenuScreen menuScreen = ((SettingsListener) settingsScreen.listener).menuScreen;
        ((GoogleSignInManager) menuScreen.game.gpgsService).showSavedGames();
    }
}
