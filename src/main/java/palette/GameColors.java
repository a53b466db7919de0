package palette;

import graphics.Color;

/** Colours shared by the challenge model. */
public final class GameColors {
    /** Grey, for the categories that have no colour of their own (test and secret). */
    public static final Color FALLBACK = new Color(0x9e9e9eff);
}
