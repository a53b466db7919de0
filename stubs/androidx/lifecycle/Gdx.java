package androidx.lifecycle;

/**
 * Stand-in for libGDX's Gdx statics under their shrunk names: e the application, f the graphics,
 * g the audio, h the input, i_4 the files, j the net, k the GL (one that draws nothing).
 */
public final class Gdx {
    public static f1.GameActivityBase e;
    public static f1.GameBackend f;
    public static f1.LifecycleBridge g;
    public static app.engine.Input h;
    public static filesystem.FileSystem i_4;
    public static f1.GameSettingsHandler j;
    public static com.badlogic.gdx.graphics.GL20 k;
}
