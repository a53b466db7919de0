package com.applovin.exoplayer2;

/**
 * A helper the shrinker outlined: forHeight is the font and image scale for the assets' scale level (their
 * screen height). The fonts and atlas pages here are one size for every screen, drawn on a UI 1080
 * units wide whatever the screen, so the scale is the same for every height.
 */
public final class AssetScale {
    public static float forHeight(int screenHeight) {
        return 1.8f;
    }
}
