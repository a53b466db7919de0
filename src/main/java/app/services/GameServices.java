/*
 * Declares the game-services contract and its two nested types; neither nested interface declares
 * any methods.
 */
package app.services;

/**
 * The game services (Play Games) as the game sees them; GoogleSignInManager implements it.
 * GameContext is the game side it reports to (GameServicesContext, holding MainGame); a
 * ConnectionCallback is told when the player connects.
 */
public interface GameServices {
    interface GameContext {
    }

    interface ConnectionCallback {
    }
}
