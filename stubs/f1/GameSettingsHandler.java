package f1;

/** Stand-in for libGDX's AndroidNet (androidx.lifecycle.Gdx.net): nothing in the game asks it for anything. */
public class GameSettingsHandler {
    public GameSettingsHandler(GameActivityBase app, GameConfig config) {
    }
}
