/*
 * Gives game services a GameContext that holds the running MainGame.
 */
package app.game;

import app.services.GameServices;

/**
 * Keeps a reference to the main game. This class body declares no methods.
 */
public final class GameServicesContext implements GameServices.GameContext {
    public final MainGame game;

    public GameServicesContext(MainGame game) {
        this.game = game;
    }

}
