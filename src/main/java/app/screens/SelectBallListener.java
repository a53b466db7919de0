/*
 * A click plays the click sound and finds the carousel item whose index equals selectedIndex. It
 * stores that ball's type in the settings, saves, and opens screen 4 with RESUME_GAME false and
 * the saved checkpoint.
 */
package app.screens;

import com.fennorio.onemorebrick.model.BallSpecs;
import com.fennorio.onemorebrick.model.BallType;
import app.game.GameAssets;
import app.quaviza.BallCarousel;
import app.quaviza.ToggleButton;

public final class SelectBallListener implements ToggleButton.Callback {
    public final BallSelectScreen screen;

    public SelectBallListener(BallSelectScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        screen.sounds.play(GameAssets.SoundEffect.CLICK);

        // Expects an item whose index equals selectedIndex. Otherwise specs stays null and
        // getBallType throws.
        BallSpecs specs = null;
        for (BallCarousel.BallItem item : screen.ballCarousel.balls) {
            if (item.index == screen.ballCarousel.selectedIndex) {
                specs = item.specs;
                break;
            }
        }

        BallType type = specs.getBallType();

        screen.saveData.settings.setBallType(type);
        // The chosen type is saved before the switch to screen 4.
        screen.saveData.save();

        // take back to game
        e2.ObjectMap<ScreenArgument, Object> params = new e2.ObjectMap<ScreenArgument, Object>();
        params.put(ScreenArgument.RESUME_GAME, false);
        params.put(ScreenArgument.CHECKPOINT, screen.saveData.settings.getCheckpoint());

        screen.game.showScreen(4, params);
    }
}
