package androidx.datastore.preferences.protobuf;

/** A helper the shrinker outlined: clear clears the screen with a colour (glClearColor + glClear on the GL, which draws nothing here). */
public final class ScreenClear {
    public static void clear(i1.Color color) {
        androidx.lifecycle.Gdx.gl.glClearColor(color.r, color.g, color.b, color.a);
        androidx.lifecycle.Gdx.gl.glClear(16384);
    }
}
