package androidx.lifecycle;

/** Stand-in for libGDX's Gdx statics; gl is one that draws nothing. */
public final class Gdx {
    public static f1.GameActivityBase app;
    public static f1.GameBackend graphics;
    public static f1.LifecycleBridge audio;
    public static app.engine.Input input;
    public static filesystem.FileSystem files;
    public static f1.GameSettingsHandler net;
    public static com.badlogic.gdx.graphics.GL20 gl;
}
