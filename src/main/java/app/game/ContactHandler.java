package app.game;

/**
 * Keeps a reference to the game screen. This class body declares no methods.
 */
public final class ContactHandler implements z1.c_2 {
    public final GameScreen game;

    public ContactHandler(GameScreen game) {
        this.game = game;
    }
}
