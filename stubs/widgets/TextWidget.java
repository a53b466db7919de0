package widgets;

/** Stand-in: scene2d's Label under another readable name (c2.i_2). */
public class TextWidget extends c2.i_2 {
    public TextWidget(CharSequence text, c2.i_2.a_2 style) {
        super(text, style);
    }
}
