package app.screens;

import com.fennorio.onemorebrick.model.BallType;

public final class BallTypeListener extends BallBuilderScreen.EnumSelectCallback {
    public final BallBuilderScreen ballBuilderScreen;

    public BallTypeListener(BallBuilderScreen ballBuilderScreen) {
        this.ballBuilderScreen = ballBuilderScreen;
    }

    /**
     * Assumes only BallType values are offered; any other enum throws ClassCastException. Only the
     * preview is refreshed, not the stats.
     */
    @Override
    public final void onSelect(Enum item) {
        BallType type = (BallType) item;
        BallBuilderScreen ballBuilderScreen = this.ballBuilderScreen;
        ballBuilderScreen.ballStats.type = type;
        ballBuilderScreen.refreshPreview();
    }
}
