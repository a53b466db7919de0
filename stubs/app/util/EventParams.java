package app.util;

/** Stand-in: libGDX's ObjectMap under the readable name some screen arguments use; it is the same e2.y_2. */
public class EventParams<K, V> extends e2.y_2<K, V> {
}
