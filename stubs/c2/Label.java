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
        j1.GlyphLayout measured = new j1.GlyphLayout().setText(style.font, text, fontScaleX, fontScaleY, wrap && width > 0 ? width : 0);
        prefWidth = measured.width;
        prefHeight = measured.height + style.font.a.lineHeight(fontScaleY) * 0.25f;
        if (style.background != null) {
            // The background's minimum size is not applied here, unlike libGDX's Label, which
            // makes the preferred size at least that minimum.
            prefWidth += style.background.getLeftWidth() + style.background.getRightWidth();
            prefHeight += style.background.getTopHeight() + style.background.getBottomHeight();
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
        layout.setText(style.font, text, fontScaleX, fontScaleY, wrap ? width : 0);
    }

    @Override
    public void draw(j1.Batch batch, float parentAlpha) {
        validate();
        if (style.background != null) {
            batch.setColor(s);
            style.background.draw(batch, x, y, width, height);
        }
        // Neither fontColor nor parentAlpha reaches the text here, unlike libGDX's Label, which
        // tints its glyphs by the actor colour times fontColor with alpha scaled by parentAlpha.
        batch.draw(text, x, y, layout.width, layout.height);
    }

    @Override
    public String toString() {
        return text.toString();
    }

    /** Stand-in for LabelStyle. */

    public static class a_2 {
        public j1.BitmapFont font;
        public i1.Color fontColor;
        public d2.Drawable background;

        public a_2() {
        }

        public a_2(j1.BitmapFont font, i1.Color fontColor) {
            this.font = font;
            this.fontColor = fontColor;
        }
    }
}
