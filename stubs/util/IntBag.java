package util;

/** Stand-in for the entity library's IntBag: a growable int list read through values and size. */
public class IntBag {
    public int[] values = new int[16];
    public int size;

    public void add(int value) {
        if (size == values.length) values = java.util.Arrays.copyOf(values, size * 2);
        values[size++] = value;
    }
}
