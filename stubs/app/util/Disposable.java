package app.util;

/** Stand-in for libGDX's Disposable. */
public interface Disposable {
    void dispose();
}
