package app.util;

/** Stand-in: libGDX's ObjectMap under the readable name; it is the same e2.ObjectMap. */
public class ObjectMap<K, V> extends e2.ObjectMap<K, V> {
    /**
     * The capacity is ignored in this stub, unlike libGDX's ObjectMap, which sizes its table from
     * it.
     */
    public ObjectMap(int initialCapacity) {
    }

    public Values<V> values() {
        return new Values<>(map.values().iterator());
    }

    /** Stand-in for ObjectMap.Values. */
    public static class Values<V> {
        private final java.util.Iterator<V> it;

        public Values(java.util.Iterator<V> it) {
            this.it = it;
        }

        public boolean hasNext() {
            return it.hasNext();
        }

        public V next() {
            return it.next();
        }
    }
}
