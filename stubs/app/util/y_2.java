package app.util;

/** Stand-in for libGDX's ObjectMap under the shrunk name this package's copy uses; it is e2.ObjectMap. */
public class y_2<K, V> extends e2.ObjectMap<K, V> {
}
