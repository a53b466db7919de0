package f1;

/** Stand-in for libGDX's AndroidInput under the name the launcher uses; the code is AndroidInput. */
public class ActivityInputHandler extends AndroidInput {
    public ActivityInputHandler(GameActivityBase app, android.content.Context context, Object view, GameConfig config) {
        super(app, context, view, config);
    }
}
