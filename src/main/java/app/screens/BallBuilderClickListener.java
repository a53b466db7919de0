package app.screens;

import app.game.GameAssets;

public final class BallBuilderClickListener extends d2.d_2 {
    public final BallSelectScreen screen;

    public BallBuilderClickListener(BallSelectScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void b(a2.b_2 button) {
        screen.sounds.play(GameAssets.SoundEffect.CLICK);
        screen.navigate(8);
    }
}
