/*
 * Pools Ball objects built from one shared BallSpecs, so launches reuse balls instead of
 * allocating new ones.
 */
package app.game;

import com.fennorio.onemorebrick.model.Ball;
import com.fennorio.onemorebrick.model.BallSpecs;

import com.badlogic.gdx.utils.Pool;

public final class BallPool extends Pool {
    public final BallSpecs specs;

    public BallPool(BallSpecs specs) {
        // Starts with room for 96 balls and sets no cap on idle balls kept.
        super(96, Integer.MAX_VALUE);
        this.specs = specs;
    }

    @Override
    public final Object newObject() {
        return new Ball(specs);
    }
}
