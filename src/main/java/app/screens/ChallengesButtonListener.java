/*
 * Reads the panel's listener at click time, not at construction, so a listener set after the
 * button was built still takes effect.
 */
package app.screens;

import app.game.GameAssets;

/**
 * Does nothing without a listener; otherwise the listener must be a GameOverCallback, and a
 * click plays a sound and navigates to 6.
 */
public final class ChallengesButtonListener extends d2.ChangeListener {
    public final GameOverPanel panel;

    public ChallengesButtonListener(final GameOverPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void changed(final a2.Actor actor) {
        final GameOverPanel.Listener listener = panel.listener;
        if (listener != null) {
            // The cast throws ClassCastException if the listener is any other
            // GameOverPanel.Listener implementation.
            final GameScreen screen = ((GameOverCallback) listener).screen;
            screen.sounds.play(GameAssets.SoundEffect.CLICK);
            screen.navigate(6);
        }
    }
}
