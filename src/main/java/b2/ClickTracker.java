package b2;

/**
 * A platform object the launcher hands to MainGame (as lokaliseService); nothing in the game calls
 * it.
 */
public final class ClickTracker {
}
