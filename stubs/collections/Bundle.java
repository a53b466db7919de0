package collections;

/** Stand-in: libGDX's ObjectMap under the readable name the analytics parameters use; it is the same e2.ObjectMap. */
public class Bundle<K, V> extends e2.ObjectMap<K, V> {
}
