/*
 * A menu change listener that plays the click sound through the menu's player, then navigates to
 * code 6 with an empty argument map through BaseScreen.navigate.
 */
package app.screens;

import app.game.GameAssets;

public final class MenuChallengesListener extends d2.ChangeListener {
    public final MenuScreen menuScreen;

    public MenuChallengesListener(MenuScreen menuScreen) {
        this.menuScreen = menuScreen;
    }

    /**
     * Bound to the challenges button. Plays the click before switching to screen 6.
     */
    @Override
    public final void changed(a2.Actor actor) {
        menuScreen.sounds.play(GameAssets.SoundEffect.CLICK);
        menuScreen.navigate(6);
    }
}
