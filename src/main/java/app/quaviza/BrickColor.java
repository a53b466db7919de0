/*
 * Gives each brick band a base colour, a shared border colour and a flash colour. The float
 * constructor converts the base colour to hue, saturation and lightness, adds the band's offset to
 * lightness, and converts the result back to RGB. It writes through the shared arrays in
 * o4.HslColors rather than local ones. brickColors lists every constant except BOMB, and forValue
 * maps a hit-point value to its band.
 */
package app.quaviza;

import app.game.GameAssets;

/**
 * Colour for each hit-point band, plus BOMB. Each flash colour is the base colour made lighter in
 * HSL by a fixed offset.
 */
public enum BrickColor {
    RED(new i1.Color(-431996673), 0.25f),
    BLUE(new i1.Color(665494527), 0.35f),
    PURPLE(new i1.Color(-1555309569), 0.3f),
    ORANGE(new i1.Color(-442095105), 0.3f),
    PINK(new i1.Color(-733697281), 0.3f),
    LIME(new i1.Color(-1799672833), 0.35f),
    GRAY(new i1.Color(-775376129), 0.4f),
    MINT(new i1.Color(817914111), 0.3f),
    GUM(new i1.Color(-751015937), 0.3f),
    INDIGO(new i1.Color(1183767295), 0.3f),
    LAVENDER(new i1.Color(1851124991), 0.3f),
    /**
     * BOMB takes a ready-made flash colour instead of a computed one.
     */
    BOMB(new i1.Color(2105376255), i1.Color.RED);

    /**
     * Filled once in the static block below, and it never contains BOMB.
     */
    public static final e2.Array<BrickColor> brickColors = new e2.Array<>();

    static {
        BrickColor[] temp = values();
        brickColors.addAll(temp, 0, temp.length);

        brickColors.removeValue(BOMB, true);
    }

    public final i1.Color color;

    public final i1.Color borderColor;

    public final i1.Color flashColor;

    BrickColor(i1.Color color, float flashOffset) {
        this.color = color;
        // Every constant holds the same border colour object.
        this.borderColor = GameAssets.BORDER_COLOR;

        this.flashColor = new i1.Color();
        i1.Color flashColor = this.flashColor;

        // RGB -> HSL, lighten by flashOffset, HSL -> RGB
        float[] temp = o4.HslColors.hsl;
        float r = color.r;
        float g = color.g;
        float b = color.b;

        // max and min are the largest and smallest of the three channels. d is their spread, and
        // l, their mean, is the HSL lightness.
        float max = r > g ? r : g;
        if (b > max) max = b;
        float min = r < g ? r : g;
        if (b < min) min = b;
        float d = max - min;
        float sum = max + min;
        float l = sum / 2;
        float s;
        float h;
        // A channel spread of 0.01 or less counts as grey: hue and saturation become 0.
        if (d - 1e-2f <= 0) {
            h = 0;
            s = 0;
        } else {
            // E.g. pure red: max 1, min 0, l 0.5, which is not below 0.5, so s = 1 / (2 - 1 - 0) =
            // 1.
            s = d / (l < 0.5f ? sum : 2 - max - min);
            // These deltas place the hue inside the sixth of the colour wheel chosen by the
            // largest channel. E.g. pure red gives delta_G = delta_B = 2/3, so h = 0.
            float delta_R = ((max - r) / 6 + d / 2) / d;
            float delta_G = ((max - g) / 6 + d / 2) / d;
            float delta_B = ((max - b) / 6 + d / 2) / d;

            if (r == max) {
                h = delta_B - delta_G;
            } else if (g == max) {
                h = 1 / 3f + delta_R - delta_B;
            } else {
                h = 2 / 3f + delta_G - delta_R;
            }

            // Wraps the hue into 0..1.
            if (h < 0) h++;
            if (h > 1) h--;
        }
        temp[0] = h;
        temp[1] = s;
        temp[2] = l;

        // Lightness is raised and then clamped, e.g. 0.8 + 0.3 = 1.1 becomes 1, giving white.
        l += flashOffset;
        temp[2] = l;
        if (l > 1) {
            l = 1;
        } else if (l < 0) {
            l = 0;
        }
        temp[2] = l;

        int[] out = o4.HslColors.rgb;
        s = convertToHSL$Checks(s);
        h = convertToHSL$Checks(h);
        l = convertToHSL$Checks(l);

        float output;
        // E.g. a grey flash with l 0.6 gives every channel (int) 153.
        if (s - 1e-2f <= 0) {
            // Channels are truncated to 0..255 integers.
            out[0] = out[1] = out[2] = (int) (255 * l);
        } else {
            float tempS;
            // tempS and tempL bound the channel range. E.g. l 0.75 and s 0.5 give tempS 0.75 + 0.5
            // - 0.375 = 0.875 and tempL 1.5 - 0.875 = 0.625.
            if (l < 0.5f) {
                tempS = (1 + s) * l;
            } else {
                tempS = (l + s - l * s);
            }
            float tempL = 2 * l - tempS;

            // Red samples the hue a third ahead of h, green samples h itself, and blue samples a
            // third behind.
            output = o4.HslColors.hueToRgb(tempL, tempS, h + 1 / 3f);
            out[0] = (int) (255 * output);

            output = o4.HslColors.hueToRgb(tempL, tempS, h);
            out[1] = (int) (255 * output);

            output = o4.HslColors.hueToRgb(tempL, tempS, h - 1 / 3f);
            out[2] = (int) (255 * output);
        }
        // Flash colours are always fully opaque.
        l = 1f;
        // Sets the flashColor field through its local alias, dividing each 0..255 channel back
        // into 0..1.
        flashColor.set(out[0] / 255f, out[1] / 255f, out[2] / 255f, l);
    }

    /**
     * The given colour object is stored as is, so BOMB's flashColor is i1.Color.RED itself.
     */
    BrickColor(i1.Color color, i1.Color flashColor) {
        this.color = color;
        this.borderColor = GameAssets.BORDER_COLOR;
        this.flashColor = flashColor;
    }

    /**
     * Clamps any component to 0..1; it is applied to saturation and lightness as well as hue.
     */
    private static float convertToHSL$Checks(float hue) {
        return hue < 0 ? 0 : (hue > 1 ? 1 : hue);
    }

    /**
     * Lower bounds are inclusive: 10 gives ORANGE, 9 gives GRAY, and zero or negative values give
     * GRAY.
     */
    public static BrickColor forValue(int value) {
        // Thresholds are tested from highest to lowest, and the first one met wins. E.g. 700 fails
        // 1600, 1280 and 960, then meets 640 and gives MINT.
        return value >= 1600 ? GUM :
                value >= 1280 ? LAVENDER :
                        value >= 960 ? INDIGO :
                                value >= 640 ? MINT :
                                        value >= 320 ? PINK :
                                                value >= 160 ? PURPLE :
                                                        value >= 80 ? BLUE :
                                                                value >= 40 ? LIME :
                                                                        value >= 20 ? RED :
                                                                                value >= 10 ? ORANGE : GRAY;
    }
}
