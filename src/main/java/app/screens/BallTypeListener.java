/*
 * Applies a ball type picked on the ball builder screen: the chosen enum is cast to BallType,
 * stored in ballStats, and the preview redrawn.
 */
package app.screens;

import com.fennorio.onemorebrick.model.BallType;

public final class BallTypeListener extends BallBuilderScreen.EnumSelectCallback {
    public final BallBuilderScreen screen;

    public BallTypeListener(BallBuilderScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onSelect(Enum item) {
        BallType type = (BallType) item;
        screen.ballStats.type = type;
        screen.refreshPreview();
    }
}
