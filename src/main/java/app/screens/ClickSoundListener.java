/*
 * Wraps another toggle-button callback so that the click sound always plays before the delegate's
 * onClick runs. The constructor accepts only a ShopButtonCallback, though the field has the
 * general callback type.
 */
package app.screens;

import app.game.GameAssets;
import app.sound.SoundPlayer;
import app.quaviza.ToggleButton;

public final class ClickSoundListener implements ToggleButton.Callback {
    public final SoundPlayer sounds;
    public final ToggleButton.Callback delegate;

    public ClickSoundListener(SoundPlayer sounds, ShopButtonCallback delegate) {
        this.sounds = sounds;
        this.delegate = delegate;
    }

    @Override
    public final void onClick() {
        sounds.play(GameAssets.SoundEffect.CLICK);
        delegate.onClick();
    }
}
