package fonts;

/** Stand-in: libGDX's BitmapFont under the readable name the challenge screen uses (j1.b_2); app.render.GameFont extends it. */
public class BitmapFont extends j1.b_2 {
    public BitmapFont(j1.b_2.a_2 data) {
        super(data);
    }
}
