package app.screens;

import com.fennorio.onemorebrick.model.BallSpecs;
import com.fennorio.onemorebrick.model.BallType;
import app.game.GameAssets;
import app.quaviza.BallCarousel;
import app.quaviza.ToggleButton;

/**
 * Saves the carousel's selected ball and returns to the game at the saved checkpoint.
 */
public final class SelectBallListener implements ToggleButton.Callback {
    public final BallSelectScreen screen;

    public SelectBallListener(BallSelectScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        screen.eventBus.play(GameAssets.SoundEffect.CLICK);

        // Expects an item whose index equals selectedIndex. Otherwise sel stays null and
        // getBallType throws.
        BallSpecs sel = null;
        for (BallCarousel.BallItem item : screen.ballCarousel.balls) {
            if (item.index == screen.ballCarousel.selectedIndex) {
                sel = item.specs;
                break;
            }
        }

        BallType ball = sel.getBallType();

        screen.saveData.settings.setBallType(ball);
        // Saved before the screen switch, so screen 4 starts with the new selection stored.
        screen.saveData.save();

        // take back to game
        e2.y_2<GameEndOption, Object> params = new e2.y_2<GameEndOption, Object>();
        params.l(GameEndOption.RESUME_GAME, false);
        // The checkpoint comes from settings, unlike ResumeCheckpointListener's fixed value.
        params.l(GameEndOption.CHECKPOINT, screen.saveData.settings.getCheckpoint());

        screen.game.showScreen(4, params);
    }
}
