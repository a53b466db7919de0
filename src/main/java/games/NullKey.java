/*
 * Value type whose instances all compare equal. Equality is decided by exact class, and the
 * constant hash code 0 stays consistent with that equality.
 */
package games;

public final class NullKey {
    public static final NullKey INSTANCE = new NullKey();

    @Override
    public final boolean equals(Object obj) {
        boolean equals;
        if (this == obj) return true;

        if (obj != null && NullKey.class == obj.getClass()) {
            equals = true;
        } else {
            equals = false;
        }
        return equals;
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
