package collections;

/** Stand-in: libGDX's ObjectMap under the readable name the analytics parameters use; it is the same e2.y_2. */
public class Bundle<K, V> extends e2.y_2<K, V> {
}
