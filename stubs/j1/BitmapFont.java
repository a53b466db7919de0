package j1;

/** Stand-in for libGDX's BitmapFont: a is its data (a subclass has a field of its own named data), integer whether it snaps to whole pixels. */
public class BitmapFont {
    public final a_2 a;
    public boolean integer = true;

    public BitmapFont(a_2 data) {
        a = data;
    }

    /**
     * Stand-in for BitmapFontData: the glyph metrics that libGDX parses from the font file, with
     * the font's own scale kept apart.
     */
    public static class a_2 {
        public final com.badlogic.gdx.graphics.g2d.BitmapFont.BitmapFontData data;
        public float scaleX = 1, scaleY = 1;
        public boolean markupEnabled;

        public a_2(com.badlogic.gdx.graphics.g2d.BitmapFont.BitmapFontData data) {
            this.data = data;
        }

        public void setScale(float scaleX, float scaleY) {
            this.scaleX = scaleX;
            this.scaleY = scaleY;
        }

        /** Width of one line of text at the font's scale times the given one. */
        public float width(CharSequence text, float extraScale) {
            float width = 0;
            for (int i = 0; i < text.length(); i++) {
                com.badlogic.gdx.graphics.g2d.BitmapFont.Glyph glyph = data.getGlyph(text.charAt(i));
                if (glyph == null) glyph = data.missingGlyph;
                // Only xadvance is summed; libGDX's layout also adds kerning between glyph pairs.
                if (glyph != null) width += glyph.xadvance;
            }
            return width * scaleX * extraScale;
        }

        public float lineHeight(float extraScale) {
            return data.lineHeight * scaleY * extraScale;
        }

        public float capHeight(float extraScale) {
            return data.capHeight * scaleY * extraScale;
        }
    }
}
