/*
 * Handles the About overlay's back button. It plays the click sound, marks the overlay invisible,
 * and then detaches the overlay from its parent.
 */
package app.screens;

import app.game.GameAssets;
import app.quaviza.ToggleButton;

/** The About overlay's back button: closes the overlay as the back key does. */
public final class AboutBackListener implements ToggleButton.Callback {
    public final AboutScreen aboutScreen;

    public AboutBackListener(AboutScreen aboutScreen) {
        this.aboutScreen = aboutScreen;
    }

    @Override
    public final void onClick() {
        aboutScreen.events.play(GameAssets.SoundEffect.CLICK);
        aboutScreen.visible = false;
        aboutScreen.remove();
    }
}
