package app.engine;

/** Stand-in for libGDX's Input as the game uses it: catchKey is setCatchKey(keycode, true). */
public interface Input {
    void catchKey(int keycode);
}
