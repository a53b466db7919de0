/*
 * Counts shots and destroyed bricks as the game reports them. Both counters start at zero and only
 * rise; nothing here resets them.
 */
package app.game;

import com.fennorio.onemorebrick.model.Brick;

/** Counts of the current run: shots taken and bricks destroyed. */
public final class GameStatistics {
    public int shots;
    public int bricksDestroyed;

    public void onShot() {
        shots++;
    }

    public void recordBrickDestroyed(Brick brick) {
        bricksDestroyed++;
    }
}
