/*
 * Has no title bar and no dragging or resizing; the movable, resizable and keep-within-stage flags
 * are stored but never read here.
 */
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
        background = style.background;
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
        if (isModal && a_5 != null && style.stageBackground != null && parent == a_5.root) style.stageBackground.draw(batch, 0, 0, a_5.viewport.worldWidth, a_5.viewport.worldHeight);
        super.draw(batch, parentAlpha);
    }

    /** Stand-in for WindowStyle: stageBackground is the dimming behind a modal window. */
    public static class a_2 {
        public j1.BitmapFont titleFont;
        public i1.Color titleFontColor;
        public d2.Drawable background, stageBackground;

        public a_2(j1.BitmapFont titleFont, i1.Color titleFontColor, d2.Drawable background) {
            this.titleFont = titleFont;
            this.titleFontColor = titleFontColor;
            this.background = background;
        }
    }
}
