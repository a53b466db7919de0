package app.quaviza;

import com.badlogic.gdx.utils.IntMap;

import game.aim.NumberStrings;

/**
 * Draws "x" plus a number, centred on centerX.
 */
public final class MultiplierLabel extends a2.b_2 {
    public float centerX;
    public final j1.c_2 label;

    public MultiplierLabel(j1.b_2 font, float width) {
        g = 2;

        V(width);

        label = new j1.c_2(font, font.g);
        label.e(0, this.k);
    }

    /**
     * E.g. 3 shows "x3". Number strings are cached in the shared NumberStrings map, so repeat
     * values reuse the same string.
     */
    public final void showMultiplier(int value) {
        StringBuilder builder = new StringBuilder("x");
        IntMap<String> numbers = NumberStrings.NUMBER_STRINGS;
        String number = numbers.get(value);
        if (number == null) {
            number = String.valueOf(value);
            numbers.put(value, number);
        }
        String text = builder.append(number).toString();
        j1.c_2 label = this.label;
        j1.d_2 glyph = label.f(text);
        // Shifted back by half of glyph.d, so the text is centred on centerX.
        label.e(centerX - glyph.d / 2f, this.k);
        label.g(this.s);
    }

    @Override
    public final void v(j1.a_2 batch, float parentAlpha) {
        label.c(batch);
    }
}
