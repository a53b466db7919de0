package app.screens;

import app.game.GameAssets;
import app.sound.SoundPlayer;
import app.quaviza.ToggleButton;

public final class ClickAnalyticsListener implements ToggleButton.Callback {
    public final SoundPlayer eventBus;
    public final ToggleButton.Callback delegate;

    public ClickAnalyticsListener(SoundPlayer eventBus, ShopButtonCallback delegate) {
        this.eventBus = eventBus;
        this.delegate = delegate;
    }

    @Override
    public final void onClick() {
        eventBus.play(GameAssets.SoundEffect.CLICK);
        delegate.onClick();
    }
}
