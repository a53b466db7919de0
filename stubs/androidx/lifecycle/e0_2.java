package androidx.lifecycle;

/** Stand-in for libGDX's Gdx statics under their shrunk names: e is the application, f the graphics. */
public final class e0_2 {
    public static f1.GameActivityBase e;
    public static f1.GameBackend f;
}
