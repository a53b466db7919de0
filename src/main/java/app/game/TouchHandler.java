/*
 * Only stores the GameWorld it is given, so touch code can reach it.
 */
package app.game;

/** The ball view's touch listener reaches the world through screen. */
public final class TouchHandler {
    public final GameWorld screen;

    public TouchHandler(GameWorld screen) {
        this.screen = screen;
    }
}
