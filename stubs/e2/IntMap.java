package e2;

/**
 * Stand-in for libGDX's IntMap: zeroValue is the value under key 0, hasZeroValue whether key 0 is set.
 */
@SuppressWarnings("unchecked")
public class IntMap<V> {
    public int size;
    public int[] keys = new int[32];
    public V[] values = (V[]) new Object[32];
    public V zeroValue;
    public boolean hasZeroValue;

    /** put */
    public V put(int key, V value) {
        if (key == 0) {
            V old = zeroValue;
            zeroValue = value;
            if (!hasZeroValue) {
                hasZeroValue = true;
                size++;
            }
            return old;
        }
        // Keys take the first free slot of a linear scan from 0, not a hashed slot as in libGDX,
        // so keys and values fill in insertion order.
        for (int i = 0; i < keys.length; i++) {
            if (keys[i] == key) {
                V old = values[i];
                values[i] = value;
                return old;
            }
            if (keys[i] == 0) {
                keys[i] = key;
                values[i] = value;
                size++;
                return null;
            }
        }
        int n = keys.length;
        keys = java.util.Arrays.copyOf(keys, n * 2);
        values = java.util.Arrays.copyOf(values, n * 2);
        keys[n] = key;
        values[n] = value;
        size++;
        return null;
    }

    public V get(int key) {
        if (key == 0) return hasZeroValue ? zeroValue : null;
        for (int i = 0; i < keys.length; i++) {
            if (keys[i] == key) return values[i];
            if (keys[i] == 0) return null;
        }
        return null;
    }
}
