/*
 * Precomputes the decimal strings for 0 through 299 in a map keyed by the integer value.
 */
package game.aim;

import com.badlogic.gdx.utils.IntMap;

/** Cached strings of small numbers */
public final class NumberStrings {

    public static final IntMap<String> NUMBER_STRINGS = new IntMap<>();

    static {
        for (int i = 0; i < 300; i++) {
            NUMBER_STRINGS.put(i, String.valueOf(i));
        }
    }

}
