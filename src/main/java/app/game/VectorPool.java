package app.game;

import app.util.b0_2;

/**
 * Supplies a new w1.Vector2 whenever this pool needs one.
 */
public final class VectorPool extends b0_2 {

    @Override
    public final Object newObject() {
        return new w1.Vector2();
    }
}
