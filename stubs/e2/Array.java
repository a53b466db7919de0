package e2;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Stand-in for libGDX's Array: a is items, d is size. */
@SuppressWarnings("unchecked")
public class Array<T> implements Iterable<T> {
    public T[] a;
    public int d;
    public boolean ordered;

    public Array() {
        this(true, 16);
    }

    public Array(int capacity) {
        this(true, capacity);
    }

    public Array(boolean ordered, int capacity) {
        this.ordered = ordered;
        a = (T[]) new Object[capacity];
    }

    public Array(boolean ordered, int capacity, Class<?> type) {
        this.ordered = ordered;
        a = (T[]) java.lang.reflect.Array.newInstance(type, capacity);
    }

    /** add */
    public void b(T value) {
        if (d == a.length) a = java.util.Arrays.copyOf(a, Math.max(8, (int) (d * 1.75f)));
        a[d++] = value;
    }

    /** addAll(array, start, count) */
    public void e(T[] array, int start, int count) {
        for (int i = start; i < start + count; i++) b(array[i]);
    }

    public void insert(int index, T value) {
        if (index > d) throw new IndexOutOfBoundsException("index can't be > size: " + index + " > " + d);
        if (d == a.length) a = java.util.Arrays.copyOf(a, Math.max(8, (int) (d * 1.75f)));
        if (ordered) System.arraycopy(a, index, a, index + 1, d - index);
        else a[d] = a[index];
        d++;
        a[index] = value;
    }

    public T get(int index) {
        if (index >= d) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + d);
        return a[index];
    }

    /** indexOf */
    public int indexOf(Object value, boolean identity) {
        for (int i = 0; i < d; i++)
            if (identity ? a[i] == value : value != null && value.equals(a[i])) return i;
        return -1;
    }

    /** removeValue */
    public boolean o(T value, boolean identity) {
        int i = indexOf(value, identity);
        if (i < 0) return false;
        removeIndex(i);
        return true;
    }

    public T removeIndex(int index) {
        T value = a[index];
        d--;
        if (ordered) System.arraycopy(a, index + 1, a, index, d - index);
        else a[index] = a[d];
        a[d] = null;
        return value;
    }

    /** peek */
    public T j() {
        if (d == 0) throw new IllegalStateException("Array is empty.");
        return a[d - 1];
    }

    public void clear() {
        java.util.Arrays.fill(a, 0, d, null);
        d = 0;
    }

    @Override
    public b_2<T> iterator() {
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
            return index < array.d;
        }

        @Override
        public T next() {
            if (index >= array.d) throw new NoSuchElementException(String.valueOf(index));
            return array.a[index++];
        }

        @Override
        public void remove() {
            array.removeIndex(--index);
        }
    }
}
