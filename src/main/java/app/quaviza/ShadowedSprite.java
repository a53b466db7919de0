package app.quaviza;

/**
 * Draws the main sprite at full width with the shadow sprite over its first shadowOffset units,
 * as the loading bar's fill over its background.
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
        // The main sprite is drawn first so that the shadow sprite covers it.
        main.e(batch, j, k, l, m);
        shadow.e(batch, j, k, shadowOffset, m);
    }
}
