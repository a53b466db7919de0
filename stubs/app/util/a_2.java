package app.util;

/** Stand-in for libGDX's Array under the shrunk name this package's copy uses; it is app.util.Array. */
public class a_2<T> extends Array<T> {
}
