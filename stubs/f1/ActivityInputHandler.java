package f1;

/** Stand-in for libGDX's AndroidInput under the name the launcher uses; the code is b0_2. */
public class ActivityInputHandler extends b0_2 {
    public ActivityInputHandler(GameActivityBase app, android.content.Context context, Object view, GameConfig config) {
        super(app, context, view, config);
    }
}
