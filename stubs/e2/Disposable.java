package e2;

/** Stand-in for libGDX's Disposable. */
public interface Disposable {
    void dispose();
}
