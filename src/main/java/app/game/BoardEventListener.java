/*
 * Holds the GameWorld for board events; BoardListener declares no methods to implement.
 */
package app.game;

public final class BoardEventListener implements BoardManager.BoardListener {
    public final GameWorld game;

    public BoardEventListener(GameWorld game) {
        this.game = game;
    }
}
