package app.quaviza;

/**
 * The loading bar: the background at full width with the fill over its first fillWidth units.
 */
public final class LoadingBar extends a2.b_2 {
    public float fillWidth;
    public final d2.g_2 background;
    public final d2.g_2 fill;

    public LoadingBar(d2.g_2 background, d2.g_2 fill) {
        this.background = background;
        this.fill = fill;
    }

    @Override
    public final void v(j1.a_2 batch, float parentAlpha) {
        // The background sprite is drawn first so that the fill sprite covers it.
        background.e(batch, j, k, l, m);
        fill.e(batch, j, k, fillWidth, m);
    }
}
