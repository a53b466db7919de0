package app.screens;

import app.game.GameAssets;

/**
 * Does nothing without a listener; otherwise the listener must be a ControlPanelCallback, and a
 * click plays a sound and navigates to 6.
 */
public final class HudClickListener extends d2.d_2 {
    public final GameScreen2 hud;

    public HudClickListener(final GameScreen2 hud) {
        this.hud = hud;
    }

    @Override
    public final void b(final a2.b_2 actor) {
        final GameScreen2.Listener listener = hud.listener;
        if (listener != null) {
            final GameScreen screen = ((ControlPanelCallback) listener).screen;
            screen.sounds.play(GameAssets.SoundEffect.CLICK);
            screen.navigate(6);
        }
    }
}
