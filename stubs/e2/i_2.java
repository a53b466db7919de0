package e2;

/** Stand-in for libGDX's Disposable under its shrunk name: a is dispose. */
public interface i_2 {
    void a();
}
