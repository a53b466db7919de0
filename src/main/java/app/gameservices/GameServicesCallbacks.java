/*
 * Adds no members to GameServices; GoogleSignInManager implements it.
 */
package app.gameservices;

import app.services.GameServices;

public interface GameServicesCallbacks extends GameServices {
}
