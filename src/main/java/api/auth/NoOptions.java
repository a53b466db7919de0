/*
 * Options object with nothing set, shared through DEFAULT. equals returns true for the same
 * instance, and otherwise, for any NoOptions, returns the result of the l_2.a(null, null) checks.
 * hashCode hashes a fixed array, so every instance gives the same hash.
 */
package api.auth;

import f3.l_2;

import java.util.Arrays;

/**
 * Options with every value unset.
 */
public final class NoOptions implements d3.a_2.c_2 {
    public static final NoOptions DEFAULT = new NoOptions();

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NoOptions)) {
            return false;
        }
        return l_2.a(null, null) && l_2.a(null, null) && l_2.a(null, null) && l_2.a(null, null) && l_2.a(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
