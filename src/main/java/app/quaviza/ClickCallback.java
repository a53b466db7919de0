package app.quaviza;

import app.sound.SoundPlayer;
import app.game.GameAssets;

/**
 * Wraps another ToggleButton.Callback so that each click first plays the CLICK sound effect
 * through the SoundPlayer and then forwards to the wrapped callback.
 */
public final class ClickCallback implements ToggleButton.Callback {
    public final SoundPlayer events;
    public final ToggleButton.Callback callback;

    public ClickCallback(SoundPlayer events, ToggleButton.Callback callback) {
        this.events = events;
        this.callback = callback;
    }

    @Override
    public final void onClick() {
        events.play(GameAssets.SoundEffect.CLICK);
        callback.onClick();
    }
}
