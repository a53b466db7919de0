/*
 * Draws the table and its contents, then overlays two 36-unit strips spanning the full width: one
 * starting one unit below y, the other ending one unit past y plus height, each skipped when its
 * drawable is null.
 */
package app.quaviza;

public final class EdgeShadows extends c2.Table {
    public final d2.Drawable topEdge;
    public final d2.Drawable bottomEdge;

    public EdgeShadows(d2.Drawable topDrawable, d2.Drawable bottomDrawable) {
        topEdge = topDrawable;
        bottomEdge = bottomDrawable;
    }

    @Override
    public final void draw(j1.Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        batch.setColor(s);

        if (topEdge != null) {
            topEdge.draw(batch, x, y - 1, width, 36);
        }

        if (bottomEdge != null) {
            float edgeShadowHeight = 36;
            bottomEdge.draw(batch, x, y + height - edgeShadowHeight + 1, width, edgeShadowHeight);
        }

    }
}
