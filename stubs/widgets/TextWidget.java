package widgets;

/** Stand-in: scene2d's Label under another readable name (c2.Label). */
public class TextWidget extends c2.Label {
    public TextWidget(CharSequence text, c2.Label.a_2 style) {
        super(text, style);
    }
}
