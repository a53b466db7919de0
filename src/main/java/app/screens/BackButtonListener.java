package app.screens;

/**
 * Gives the AboutScreen callback a reference back to the menu that built it.
 */
public final class BackButtonListener implements AboutScreen.Callback {
    public final MenuScreen menuScreen;

    public BackButtonListener(MenuScreen menuScreen) {
        this.menuScreen = menuScreen;
    }
}
