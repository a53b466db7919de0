package app.screens;

import app.game.GameAssets;

public final class CloseScreenClickListener extends d2.d_2 {
    public final BallSelectScreen screen;

    public CloseScreenClickListener(BallSelectScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void b(a2.b_2 button) {
        screen.eventBus.play(GameAssets.SoundEffect.CLICK);
        screen.navigate(8);
    }
}
