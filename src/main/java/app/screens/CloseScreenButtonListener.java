package app.screens;

import app.game.GameAssets;
import app.quaviza.ToggleButton;

public final class CloseScreenButtonListener implements ToggleButton.Callback {
    public final BallSelectScreen screen;

    public CloseScreenButtonListener(BallSelectScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        screen.eventBus.play(GameAssets.SoundEffect.CLICK);
        screen.navigate(8);
    }
}
