package app.util;

/** Stand-in: libGDX's ObjectMap under the readable name the challenge results panel uses; it is the same e2.y_2. */
public class ValueMap<K, V> extends e2.y_2<K, V> {
}
