package app.util;

/** Stand-in for libGDX's OrderedMap: an ObjectMap that keeps insertion order (e2.y_2 already does). */
public class a0_2<K, V> extends y_2<K, V> {
}
