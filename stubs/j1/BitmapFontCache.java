package j1;

/**
 * Stand-in for libGDX's BitmapFontCache (nothing is rendered here).
 */
public class BitmapFontCache {
    public final BitmapFont font;
    public boolean integerPositions;
    public float x, y;
    public final i1.Color color = new i1.Color(1, 1, 1, 1);
    public final GlyphLayout layout = new GlyphLayout();
    public String text = "";

    public BitmapFontCache(BitmapFont font, boolean integerPositions) {
        this.font = font;
        this.integerPositions = integerPositions;
    }

    /** setText at the current position */
    public GlyphLayout setText(String text) {
        this.text = text;
        return layout.setText(font, text, 1, 1, 0);
    }

    /** setPosition */
    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** setColor */
    public void setColor(i1.Color tint) {
        color.set(tint);
    }

    /** draw */
    public void draw(Batch batch) {
        // The whole text goes out as one counted draw; libGDX's cache draws each glyph's vertices
        // from the font's texture pages.
        batch.draw(this, x, y, layout.width, layout.height);
    }
}
