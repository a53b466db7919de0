/*
 * Selects the custom ball and starts a game with it. It plays the click, stores CUSTOM as the ball
 * type and saves, then shows screen code 4 with RESUME_GAME false and the saved checkpoint. These
 * are the same arguments the game-over panel's play-again sends.
 */
package app.screens;

import app.quaviza.ToggleButton;
import app.game.GameAssets;
import e2.ObjectMap;
import com.fennorio.onemorebrick.model.BallType;

public final class SelectCustomBallListener implements ToggleButton.Callback {
    public final BallBuilderScreen screen;

    public SelectCustomBallListener(BallBuilderScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        screen.sounds.play(GameAssets.SoundEffect.CLICK);
        screen.saveData.settings.setBallType(BallType.CUSTOM);
        // The selection is saved before the screen change, so CUSTOM stays selected even if the
        // next screen never writes settings.
        screen.saveData.save();
        ObjectMap<ScreenArgument, Object> params = new ObjectMap<>();
        // RESUME_GAME false starts a fresh run from the stored level points, not from a saved game
        // state.
        params.put(ScreenArgument.RESUME_GAME, false);
        params.put(ScreenArgument.CHECKPOINT, screen.saveData.settings.getCheckpoint());
        screen.game.showScreen(4, params);
    }
}
