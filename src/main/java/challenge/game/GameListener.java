package challenge.game;

/** What the world tells its screen (the challenge screen, or the classic one through GameWorldCallback). */
public interface GameListener {
    /** The turn is over: fast forward ends. */
    void onFastForwardEnd();

    /** A shot cleared the board. */
    void onGreat();

    /** A new shot can be aimed. */
    void onTurnEnd();

    /** A star was collected. */
    void onStarCollected();

    /** Show or hide the fast-forward button. */
    void onFastForwardToggled(boolean visible);

    /** The lives (shots left) changed. */
    void onLivesChanged();

    /** The run is over; the result panel shows. */
    void onGameEnd(boolean success);

    /** Show or hide the magnet button. */
    void onMagnetToggled(boolean visible);

    /** The run ended (before onGameEnd): bricks destroyed, won, ended by losing. */
    void onRunEnded(int newBricksCount, boolean success, boolean isGameOver);

    /** The first ball of a shot is leaving. */
    default void onShotStarted() {
    }
}
