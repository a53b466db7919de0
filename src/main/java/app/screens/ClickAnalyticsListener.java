package app.screens;

import core.Assets;
import events.EventBus;
import app.quaviza.ToggleButton;

public final class ClickAnalyticsListener implements ToggleButton.Callback {
    public final EventBus eventBus;
    public final ToggleButton.Callback delegate;

    public ClickAnalyticsListener(EventBus eventBus, ShopButtonCallback delegate) {
        this.eventBus = eventBus;
        this.delegate = delegate;
    }

    @Override
    public final void onClick() {
        eventBus.fire(Assets.GameEvent.CLICK);
        delegate.onClick();
    }
}
