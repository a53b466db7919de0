package e2;

/**
 * Stand-in for libGDX's IntMap: c is the size, d the keys, e the values, f the value under key 0,
 * g whether key 0 is set; d(key, value) is put.
 */
@SuppressWarnings("unchecked")
public class IntMap<V> {
    public int c;
    public int[] d = new int[32];
    public V[] e = (V[]) new Object[32];
    public V f;
    public boolean g;

    /** put */
    public V d(int key, V value) {
        if (key == 0) {
            V old = f;
            f = value;
            if (!g) {
                g = true;
                c++;
            }
            return old;
        }
        for (int i = 0; i < d.length; i++) {
            if (d[i] == key) {
                V old = e[i];
                e[i] = value;
                return old;
            }
            if (d[i] == 0) {
                d[i] = key;
                e[i] = value;
                c++;
                return null;
            }
        }
        int n = d.length;
        d = java.util.Arrays.copyOf(d, n * 2);
        e = java.util.Arrays.copyOf(e, n * 2);
        d[n] = key;
        e[n] = value;
        c++;
        return null;
    }

    public V get(int key) {
        if (key == 0) return g ? f : null;
        for (int i = 0; i < d.length; i++) {
            if (d[i] == key) return e[i];
            if (d[i] == 0) return null;
        }
        return null;
    }
}
