package f1;

/** Stand-in for libGDX's AndroidClipboard: nothing in the game asks it for anything. */
public class GameViewHandler {
    public GameViewHandler(android.content.Context context) {
    }
}
