package c2;

/**
 * Stand-in for scene2d's Window: a table with a style and movable, modal and resizable flags. A
 * modal window takes every touch on the stage.
 */
public class Window extends Table {
    public a_2 style;
    public boolean isMovable = true;
    public boolean isModal;
    public boolean isResizable;
    public boolean keepWithinStage = true;

    public Window(a_2 style) {
        this.style = style;
        touchable = 1;
        transform = true;
        background = style.c;
        setSize(150, 150);
    }

    @Override
    public a2.Actor hit(float x, float y, boolean touchable) {
        if (!visible) return null;
        a2.Actor hit = super.hit(x, y, touchable);
        if (hit == null && isModal && (!touchable || this.touchable == 1)) return this;
        return hit;
    }

    @Override
    public void draw(j1.Batch batch, float parentAlpha) {
        if (isModal && a_5 != null && style.d != null && parent == a_5.root) style.d.draw(batch, 0, 0, a_5.viewport.worldWidth, a_5.viewport.worldHeight);
        super.draw(batch, parentAlpha);
    }

    /** Stand-in for WindowStyle: a the title font, b its colour, c the background, d the dimming behind a modal window. */
    public static class a_2 {
        public j1.BitmapFont a;
        public i1.Color b;
        public d2.Drawable c, d;

        public a_2(j1.BitmapFont titleFont, i1.Color titleFontColor, d2.Drawable background) {
            a = titleFont;
            b = titleFontColor;
            c = background;
        }
    }
}
