package app.util;

/** Stand-in: libGDX's Array under the readable name; it is the same e2.a_2. */
public class Array<T> extends e2.a_2<T> {
    public Array() {
    }

    public Array(boolean ordered, int capacity, Class<?> type) {
        super(ordered, capacity, type);
    }
}
