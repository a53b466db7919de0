/*
 * A click plays the click sound and opens screen 4 with RESUME_GAME false and the checkpoint
 * stored in this instance, so each button instance leads to its own checkpoint.
 */
package app.screens;

import app.game.GameAssets;
import app.quaviza.ToggleButton;

public final class ResumeCheckpointListener implements ToggleButton.Callback {
    public final int checkpoint;
    public final MenuScreen menu;

    public ResumeCheckpointListener(MenuScreen owner, int checkpoint) {
        this.menu = owner;
        this.checkpoint = checkpoint;
    }

    @Override
    public final void onClick() {
        menu.sounds.play(GameAssets.SoundEffect.CLICK);
        e2.ObjectMap<ScreenArgument, Object> params = new e2.ObjectMap<ScreenArgument, Object>();
        params.put(ScreenArgument.RESUME_GAME, false);
        params.put(ScreenArgument.CHECKPOINT, checkpoint);
        menu.game.showScreen(4, params);
    }
}
