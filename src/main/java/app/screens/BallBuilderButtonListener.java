package app.screens;

import core.Assets;
import app.quaviza.ToggleButton;

public final class BallBuilderButtonListener implements ToggleButton.Callback {
    public final BallSelectScreen screen;

    public BallBuilderButtonListener(BallSelectScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        screen.sounds.play(Assets.SoundEffect.CLICK);
        screen.navigate(8);
    }
}
