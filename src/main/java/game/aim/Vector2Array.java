/*
 * Array of Vector2 that passes Vector2.class, so the backing array is created with the element
 * type.
 */
package game.aim;

import app.util.Array;

import math.Vector2;

/** Unordered array of vectors */
public final class Vector2Array extends Array<Vector2> {

    public Vector2Array(int initialCapacity) {
        // false makes the backing array unordered.
        super(false, initialCapacity, Vector2.class);
    }

}
