package e2;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Stand-in for libGDX's Array. */
@SuppressWarnings("unchecked")
public class Array<T> implements Iterable<T> {
    public T[] items;
    public int size;
    public boolean ordered;

    public Array() {
        this(true, 16);
    }

    public Array(int capacity) {
        this(true, capacity);
    }

    public Array(boolean ordered, int capacity) {
        this.ordered = ordered;
        items = (T[]) new Object[capacity];
    }

    public Array(boolean ordered, int capacity, Class<?> type) {
        this.ordered = ordered;
        items = (T[]) java.lang.reflect.Array.newInstance(type, capacity);
    }

    /** add */
    public void add(T value) {
        if (size == items.length) items = java.util.Arrays.copyOf(items, Math.max(8, (int) (size * 1.75f)));
        items[size++] = value;
    }

    /** addAll(array, start, count) */
    public void addAll(T[] array, int start, int count) {
        for (int i = start; i < start + count; i++) add(array[i]);
    }

    public void insert(int index, T value) {
        if (index > size) throw new IndexOutOfBoundsException("index can't be > size: " + index + " > " + size);
        if (size == items.length) items = java.util.Arrays.copyOf(items, Math.max(8, (int) (size * 1.75f)));
        if (ordered) System.arraycopy(items, index, items, index + 1, size - index);
        else items[size] = items[index];
        size++;
        items[index] = value;
    }

    public T get(int index) {
        if (index >= size) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
        return items[index];
    }

    /** indexOf */
    public int indexOf(Object value, boolean identity) {
        // A null value is never found here when identity is false, while libGDX compares null by
        // identity and finds it.
        for (int i = 0; i < size; i++)
            if (identity ? items[i] == value : value != null && value.equals(items[i])) return i;
        return -1;
    }

    /** removeValue */
    public boolean removeValue(T value, boolean identity) {
        int i = indexOf(value, identity);
        if (i < 0) return false;
        removeIndex(i);
        return true;
    }

    public T removeIndex(int index) {
        // No bounds check is made here, unlike libGDX, which throws IndexOutOfBoundsException when
        // index >= size.
        T value = items[index];
        size--;
        if (ordered) System.arraycopy(items, index + 1, items, index, size - index);
        else items[index] = items[size];
        items[size] = null;
        return value;
    }

    /** peek */
    public T peek() {
        if (size == 0) throw new IllegalStateException("Array is empty.");
        return items[size - 1];
    }

    public void clear() {
        java.util.Arrays.fill(items, 0, size, null);
        size = 0;
    }

    @Override
    public b_2<T> iterator() {
        // Every call returns a new iterator here, while libGDX reuses two cached iterators and
        // throws on nested use.
        return new b_2<>(this);
    }

    /** Stand-in for libGDX's ArrayIterator. */
    public static class b_2<T> implements Iterator<T> {
        final Array<T> array;
        int index;

        public b_2(Array<T> array) {
            this.array = array;
        }

        @Override
        public boolean hasNext() {
            return index < array.size;
        }

        @Override
        public T next() {
            if (index >= array.size) throw new NoSuchElementException(String.valueOf(index));
            return array.items[index++];
        }

        @Override
        public void remove() {
            array.removeIndex(--index);
        }
    }
}
