package app.quaviza;

/**
 * Draws a shadow sprite with the main sprite over it.
 */
public final class ShadowedSprite extends a2.b_2 {
    public float shadowOffset;
    public final d2.g_2 main;
    public final d2.g_2 shadow;

    public ShadowedSprite(d2.g_2 main, d2.g_2 shadow) {
        this.main = main;
        this.shadow = shadow;
    }

    @Override
    public final void v(j1.a_2 batch, float parentAlpha) {
        // The shadow is drawn first so that the main sprite covers it.
        shadow.e(batch, j, k, l, m);
        main.e(batch, j, k, shadowOffset, m);
    }
}
