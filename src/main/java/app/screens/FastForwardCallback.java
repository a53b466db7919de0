/*
 * Flips the screen's fastMode flag, then sets the button's checked state from the new value, so
 * the button always mirrors the flag after a click.
 */
package app.screens;

import app.game.GameAssets;
import app.quaviza.ToggleButton;

/** The fast-forward button: switches fast mode and shows it on the button. */
public final class FastForwardCallback implements ToggleButton.Callback {
    public final GameScreen screen;

    public FastForwardCallback(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick() {
        screen.sounds.play(GameAssets.SoundEffect.CLICK);
        screen.fastMode = !screen.fastMode;
        screen.fastForwardButton.setChecked(screen.fastMode);
    }
}
