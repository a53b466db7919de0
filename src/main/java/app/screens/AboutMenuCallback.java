/*
 * Holds the menu screen it was built with; it adds no callback methods of its own.
 */
package app.screens;

/**
 * Gives the AboutScreen callback a reference back to the menu that built it.
 */
public final class AboutMenuCallback implements AboutScreen.Callback {
    public final MenuScreen menuScreen;

    public AboutMenuCallback(MenuScreen menuScreen) {
        this.menuScreen = menuScreen;
    }
}
