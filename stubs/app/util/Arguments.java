package app.util;

/** Stand-in: libGDX's ObjectMap under the readable name the screen arguments use; it is the same e2.y_2. */
public class Arguments<K, V> extends e2.y_2<K, V> {
}
