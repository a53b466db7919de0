package app.util;

/**
 * Stand-in for libGDX's Pool under the shrunk name this package's copy uses; it is e2.Pool.
 * Without a size it keeps at most 1024 free objects.
 */
public abstract class b0_2<T> extends e2.Pool<T> {
    public b0_2() {
        super(16, 1024);
    }

    public b0_2(int initialCapacity) {
        super(initialCapacity, Integer.MAX_VALUE);
    }

    /** freeAll */
    public void freeAll(e2.Array<? extends T> objects) {
        // A null array is skipped silently here, unlike libGDX's Pool.freeAll, which throws
        // IllegalArgumentException.
        if (objects == null) return;
        for (int i = 0; i < objects.size; i++) {
            T object = objects.get(i);
            if (object != null) free(object);
        }
    }
}
