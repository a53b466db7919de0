package layout;

/** Stand-in: scene2d's Label under the readable name (it is the same c2.Label). */
public class Label extends c2.Label {
    public Label(CharSequence text, c2.Label.a_2 style) {
        super(text, style);
    }

    public static class LabelStyle extends c2.Label.a_2 {
        public LabelStyle(j1.BitmapFont font, i1.Color fontColor) {
            super(font, fontColor);
        }
    }
}
