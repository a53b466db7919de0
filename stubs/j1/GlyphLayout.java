package j1;

/** Stand-in for libGDX's GlyphLayout: width and height are those of the laid-out text. */
public class GlyphLayout {
    public float width, height;
    public int lines;

    /** Lays the text out at the font's scale times the given one, wrapping at wrapWidth when it is above 0; colour markup takes no room. */
    public GlyphLayout setText(BitmapFont font, CharSequence text, float extraScaleX, float extraScaleY, float wrapWidth) {
        width = 0;
        lines = 0;
        // Every bracket group is dropped, an escaped '[[' included; in libGDX markup '[[' shows as
        // '['.
        String shown = font.a.markupEnabled ? text.toString().replaceAll("\\[[^\\]]*\\]", "") : text.toString();
        for (String line : shown.split("\n", -1)) {
            if (wrapWidth > 0) {
                StringBuilder current = new StringBuilder();
                for (String word : line.split(" ")) {
                    String tried = current.length() == 0 ? word : current + " " + word;
                    // A word wider than wrapWidth stays whole on its line here; libGDX's
                    // GlyphLayout breaks it between glyphs.
                    if (current.length() > 0 && font.a.width(tried, extraScaleX) > wrapWidth) {
                        width = Math.max(width, font.a.width(current, extraScaleX));
                        lines++;
                        current = new StringBuilder(word);
                    } else current = new StringBuilder(tried);
                }
                width = Math.max(width, font.a.width(current, extraScaleX));
            } else width = Math.max(width, font.a.width(line, extraScaleX));
            lines++;
        }
        height = font.a.capHeight(extraScaleY) + (lines - 1) * font.a.lineHeight(extraScaleY);
        return this;
    }
}
