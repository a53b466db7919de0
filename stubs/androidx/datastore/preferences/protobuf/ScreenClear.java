package androidx.datastore.preferences.protobuf;

/** A helper the shrinker outlined: c clears the screen with a colour (glClearColor + glClear on the GL, which draws nothing here). */
public final class ScreenClear {
    public static void c(i1.Color color) {
        androidx.lifecycle.Gdx.k.glClearColor(color.a, color.b, color.c, color.d);
        androidx.lifecycle.Gdx.k.glClear(16384);
    }
}
