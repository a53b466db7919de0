package c2;

/**
 * Stand-in for scene2d's Label: a widget that shows a text.
 * Its size comes from the font's glyph metrics.
 */
public class Label extends Widget {
    public a_2 style;
    public final j1.GlyphLayout layout = new j1.GlyphLayout();
    public final StringBuilder text = new StringBuilder();
    public int labelAlign = 8, lineAlign = 8;
    public boolean wrap;
    public float fontScaleX = 1, fontScaleY = 1;
    private boolean prefSizeInvalid = true;
    private float prefWidth, prefHeight;

    public Label(CharSequence text, a_2 style) {
        if (text != null) this.text.append(text);
        this.style = style;
        setSize(getPrefWidth(), getPrefHeight());
    }

    /** setText */
    public void setText(CharSequence newText) {
        if (newText == null) newText = "";
        if (text.toString().contentEquals(newText)) return;
        text.setLength(0);
        text.append(newText);
        invalidateHierarchy();
    }

    /** setFontScale */
    public void setFontScale(float fontScale) {
        fontScaleX = fontScaleY = fontScale;
        invalidateHierarchy();
    }

    @Override
    public void invalidate() {
        super.invalidate();
        prefSizeInvalid = true;
    }

    private void computePrefSize() {
        prefSizeInvalid = false;
        j1.GlyphLayout measured = new j1.GlyphLayout().setText(style.a, text, fontScaleX, fontScaleY, wrap && width > 0 ? width : 0);
        prefWidth = measured.width;
        prefHeight = measured.height + style.a.a.lineHeight(fontScaleY) * 0.25f;
        if (style.c != null) {
            prefWidth += style.c.getLeftWidth() + style.c.getRightWidth();
            prefHeight += style.c.getTopHeight() + style.c.getBottomHeight();
        }
    }

    @Override
    public float getPrefWidth() {
        if (wrap) return 0;
        if (prefSizeInvalid) computePrefSize();
        return prefWidth;
    }

    @Override
    public float getPrefHeight() {
        if (prefSizeInvalid) computePrefSize();
        return prefHeight;
    }

    @Override
    public void layout() {
        layout.setText(style.a, text, fontScaleX, fontScaleY, wrap ? width : 0);
    }

    @Override
    public void draw(j1.Batch batch, float parentAlpha) {
        validate();
        if (style.c != null) {
            batch.setColor(s);
            style.c.draw(batch, x, y, width, height);
        }
        batch.draw(text, x, y, layout.width, layout.height);
    }

    @Override
    public String toString() {
        return text.toString();
    }

    /** Stand-in for LabelStyle: a the font, b the font colour, c the background. */

    public static class a_2 {
        public j1.BitmapFont a;
        public i1.Color b;
        public d2.Drawable c;

        public a_2() {
        }

        public a_2(j1.BitmapFont font, i1.Color fontColor) {
            a = font;
            b = fontColor;
        }
    }
}
