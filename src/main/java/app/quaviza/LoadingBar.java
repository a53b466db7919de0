/*
 * Draws a progress bar. fillWidth starts at 0, so a new bar shows only its background until a
 * caller sets the fill width in the actor's own units. No clamp is applied to that width.
 */
package app.quaviza;

/**
 * The loading bar: the background at full width with the fill over its first fillWidth units.
 */
public final class LoadingBar extends a2.Actor {
    public float fillWidth;
    public final d2.Drawable background;
    public final d2.Drawable fill;

    public LoadingBar(d2.Drawable background, d2.Drawable fill) {
        this.background = background;
        this.fill = fill;
    }

    @Override
    public final void draw(j1.Batch batch, float parentAlpha) {
        // The background sprite is drawn first so that the fill sprite covers it.
        background.draw(batch, x, y, width, height);
        fill.draw(batch, x, y, fillWidth, height);
    }
}
