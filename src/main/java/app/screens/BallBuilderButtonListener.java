/*
 * Plays the click sound through the ball select screen's player, then navigates that screen to
 * code 8 with an empty argument map.
 */
package app.screens;

import app.game.GameAssets;
import app.quaviza.ToggleButton;

public final class BallBuilderButtonListener implements ToggleButton.Callback {
    public final BallSelectScreen screen;

    public BallBuilderButtonListener(BallSelectScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        screen.sounds.play(GameAssets.SoundEffect.CLICK);
        screen.navigate(8);
    }
}
