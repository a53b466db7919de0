package j1;

/**
 * Stand-in for libGDX's BitmapFontCache: f sets the text, e the position, g the colour, c draws
 * (nothing is rendered here).
 */
public class c_2 {
    public final b_2 font;
    public boolean integerPositions;
    public float x, y;
    public final i1.a_2 color = new i1.a_2(1, 1, 1, 1);
    public final d_2 layout = new d_2();
    public String text = "";

    public c_2(b_2 font, boolean integerPositions) {
        this.font = font;
        this.integerPositions = integerPositions;
    }

    /** setText at the current position */
    public d_2 f(String text) {
        this.text = text;
        return layout.setText(font, text, 1, 1, 0);
    }

    /** setPosition */
    public void e(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** setColor */
    public void g(i1.a_2 tint) {
        color.g(tint);
    }

    /** draw */
    public void c(a_2 batch) {
        batch.draw(this, x, y, layout.d, layout.e);
    }
}
