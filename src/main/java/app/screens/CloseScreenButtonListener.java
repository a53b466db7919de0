package app.screens;

import core.Assets;
import app.quaviza.ToggleButton;

public final class CloseScreenButtonListener implements ToggleButton.Callback {
    public final BallSelectScreen screen;

    public CloseScreenButtonListener(BallSelectScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        screen.eventBus.play(Assets.SoundEffect.CLICK);
        screen.navigate(8);
    }
}
