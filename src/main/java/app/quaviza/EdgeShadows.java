package app.quaviza;

public final class EdgeShadows extends c2.y_2 {
    public final d2.g_2 topEdge;
    public final d2.g_2 bottomEdge;

    public EdgeShadows(d2.g_2 topDrawable, d2.g_2 bottomDrawable) {
        topEdge = topDrawable;
        bottomEdge = bottomDrawable;
    }

    @Override
    public final void v(j1.a_2 batch, float parentAlpha) {
        super.v(batch, parentAlpha);

        batch.k(s);

        if (topEdge != null) {
            // Both strips are 36 high and extend one unit past the bounds, so each overlaps its
            // edge by 1.
            topEdge.e(batch, j, k - 1, l, 36);
        }

        if (bottomEdge != null) {
            float edgeShadowHeight = 36;
            bottomEdge.e(batch, j, k + m - edgeShadowHeight + 1, l, edgeShadowHeight);
        }

    }
}
