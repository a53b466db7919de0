package app.quaviza;

/**
 * Selects a ball item when it is tapped.
 */
public final class LevelTapListener extends d2.e_2 {
    public final GameScreen screen;
    public final GameScreen.BallItem level;

    public LevelTapListener(GameScreen screen, GameScreen.BallItem level) {
        this.screen = screen;
        this.level = level;
    }

    @Override
    public final void l(float x, float y) {
        // Tapping the item that is already selected does nothing.
        if(level.index != screen.selectedIndex) {
            screen.rail.pressed = true;
            screen.scrollToBall(level);
        }
    }
}
