/*
 * Links a settings screen back to the menu screen that opened it, so button callbacks can reach
 * the menu.
 */
package app.screens;

public final class SettingsListener implements SettingsScreen.Listener {
    public final MenuScreen menuScreen;

    public SettingsListener(MenuScreen menuScreen) {
        this.menuScreen = menuScreen;
    }
}
