package app.util;

/** Stand-in: libGDX's ObjectMap under the readable name some screen arguments use; it is the same e2.ObjectMap. */
public class EventParams<K, V> extends e2.ObjectMap<K, V> {
}
