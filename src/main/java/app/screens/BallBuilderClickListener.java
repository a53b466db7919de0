/*
 * The change-listener form of BallBuilderButtonListener: any change event on the bound actor plays
 * the click and navigates the ball select screen to code 8.
 */
package app.screens;

import app.game.GameAssets;

public final class BallBuilderClickListener extends d2.ChangeListener {
    public final BallSelectScreen screen;

    public BallBuilderClickListener(BallSelectScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void changed(a2.Actor button) {
        screen.sounds.play(GameAssets.SoundEffect.CLICK);
        screen.navigate(8);
    }
}
