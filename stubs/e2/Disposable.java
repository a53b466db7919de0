package e2;

/** Stand-in for libGDX's Disposable: a is dispose. */
public interface Disposable {
    void a();
}
