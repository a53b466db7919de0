package layout;

/** Stand-in: scene2d's Label under the readable name (it is the same c2.i_2). */
public class Label extends widgets.TextWidget {
    public Label(CharSequence text, c2.i_2.a_2 style) {
        super(text, style);
    }

    public static class LabelStyle extends c2.i_2.a_2 {
        public LabelStyle(j1.b_2 font, i1.a_2 fontColor) {
            super(font, fontColor);
        }
    }
}
