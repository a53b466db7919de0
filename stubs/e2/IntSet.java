package e2;

/** Stand-in for libGDX's IntSet: hasZeroValue is whether 0 is in it. */
public class IntSet {
    public int size;
    public int[] keys = new int[32];
    public boolean hasZeroValue;

    public boolean add(int key) {
        if (key == 0) {
            if (hasZeroValue) return false;
            hasZeroValue = true;
            size++;
            return true;
        }
        // Keys take the first free slot of a linear scan, not a hashed slot as in libGDX, so keys
        // fills in insertion order.
        for (int i = 0; i < keys.length; i++) {
            if (keys[i] == key) return false;
            if (keys[i] == 0) {
                keys[i] = key;
                size++;
                return true;
            }
        }
        int n = keys.length;
        keys = java.util.Arrays.copyOf(keys, n * 2);
        keys[n] = key;
        size++;
        return true;
    }

    public boolean contains(int key) {
        if (key == 0) return hasZeroValue;
        for (int k : keys) {
            if (k == key) return true;
            if (k == 0) return false;
        }
        return false;
    }
}
