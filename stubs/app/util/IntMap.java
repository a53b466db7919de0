package app.util;

/** Stand-in: libGDX's IntMap under the readable name; it is the same e2.p_2. */
public class IntMap<V> extends e2.p_2<V> {
    public V put(int key, V value) {
        return d(key, value);
    }
}
