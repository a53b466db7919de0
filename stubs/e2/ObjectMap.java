package e2;

/** Stand-in for libGDX's ObjectMap: entries are b_2 with a key and b value. */
public class ObjectMap<K, V> implements Iterable<ObjectMap.b_2<K, V>> {
    /**
     * Iteration follows insertion order here, while libGDX's ObjectMap keeps no set order.
     */
    public final java.util.LinkedHashMap<K, V> map = new java.util.LinkedHashMap<>();

    /** put */
    public V put(K key, V value) {
        // A null key is accepted here, unlike libGDX, which throws IllegalArgumentException.
        return map.put(key, value);
    }

    /** get */
    public V get(K key) {
        return map.get(key);
    }

    public boolean containsKey(K key) {
        return map.containsKey(key);
    }

    public V remove(K key) {
        return map.remove(key);
    }

    public int size() {
        return map.size();
    }

    public void clear() {
        map.clear();
    }

    /** entries */
    public a_2<K, V> entries() {
        return new a_2<>(this);
    }

    @Override
    public a_2<K, V> iterator() {
        return entries();
    }

    /** Stand-in for ObjectMap.Entry: a is the key, b the value. */
    public static class b_2<K, V> {
        public K a;
        public V b;
    }

    /** Stand-in for ObjectMap.Entries. */
    public static class a_2<K, V> implements java.util.Iterator<b_2<K, V>>, Iterable<b_2<K, V>> {
        private final java.util.Iterator<java.util.Map.Entry<K, V>> it;
        private final b_2<K, V> entry = new b_2<>();

        public a_2(ObjectMap<K, V> map) {
            // Iteration walks a copy of the entries taken at this point, so changes made to the
            // map afterwards are not seen.
            it = new java.util.ArrayList<>(map.map.entrySet()).iterator();
        }

        public boolean hasNext() {
            return it.hasNext();
        }

        public b_2<K, V> next() {
            java.util.Map.Entry<K, V> e = it.next();
            entry.a = e.getKey();
            entry.b = e.getValue();
            return entry;
        }

        public a_2<K, V> iterator() {
            return this;
        }
    }
}
