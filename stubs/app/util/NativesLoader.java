package app.util;

/** Stand-in for libGDX's GdxNativesLoader: whether the native library is loaded. */
public final class NativesLoader {
    public static boolean loaded;
}
