package app.util;

/** Stand-in: libGDX's Array under the readable name; it is the same e2.Array. */
public class Array<T> extends e2.Array<T> {
    public Array() {
    }

    public Array(boolean ordered, int capacity, Class<?> type) {
        super(ordered, capacity, type);
    }

    public Array(e2.Array<? extends T> array) {
        super(array.ordered, Math.max(array.size, 1));
        for (int i = 0; i < array.size; i++) add(array.get(i));
    }

    @Override
    public ArrayIterator<T> iterator() {
        // Each call makes a new iterator here, while libGDX's Array hands out two cached iterators
        // in turn unless Collections.allocateIterators is set.
        return new ArrayIterator<>(this);
    }

    /** Stand-in for Array.ArrayIterator. */
    public static class ArrayIterator<T> extends e2.Array.b_2<T> {
        public ArrayIterator(e2.Array<T> array) {
            super(array);
        }
    }
}
