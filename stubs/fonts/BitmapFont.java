package fonts;

/** Stand-in: libGDX's BitmapFont under the readable name the challenge screen uses (j1.BitmapFont); app.render.GameFont extends it. */
public class BitmapFont extends j1.BitmapFont {
    public BitmapFont(j1.BitmapFont.a_2 data) {
        super(data);
    }
}
