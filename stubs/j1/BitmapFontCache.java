package j1;

/**
 * Stand-in for libGDX's BitmapFontCache: f sets the text, e the position, g the colour, c draws
 * (nothing is rendered here).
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
    public GlyphLayout f(String text) {
        this.text = text;
        return layout.setText(font, text, 1, 1, 0);
    }

    /** setPosition */
    public void e(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** setColor */
    public void g(i1.Color tint) {
        color.set(tint);
    }

    /** draw */
    public void c(Batch batch) {
        batch.draw(this, x, y, layout.d, layout.e);
    }
}
