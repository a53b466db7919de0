package o4;

/** Stand-in for a colour helper library's HSL code: hsl and rgb are scratch arrays (HSL floats, RGB ints), hueToRgb turns a hue into one RGB channel. */
public final class HslColors {
    public static final float[] hsl = new float[3];
    public static final int[] rgb = new int[3];

    /** One channel of an HSL colour. */
    public static float hueToRgb(float v1, float v2, float hue) {
        if (hue < 0) hue += 1;
        if (hue > 1) hue -= 1;
        if (6 * hue < 1) return v1 + (v2 - v1) * 6 * hue;
        if (2 * hue < 1) return v2;
        if (3 * hue < 2) return v1 + (v2 - v1) * (2f / 3f - hue) * 6;
        return v1;
    }
}
