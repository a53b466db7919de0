/*
 * Text actor holding a font cache: showMultiplier rebuilds the text, places it around centerX,
 * which should be set first, and applies the actor colour, while draw only renders the cache.
 */
package app.quaviza;

import com.badlogic.gdx.utils.IntMap;

import game.aim.NumberStrings;

/**
 * Draws "x" plus a number, centred on centerX.
 */
public final class MultiplierLabel extends a2.Actor {
    public float centerX;
    public final j1.BitmapFontCache label;

    public MultiplierLabel(j1.BitmapFont font, float width) {
        touchable = 2;

        // The constructor's second argument sets y, which every later text position reuses.
        setY(width);

        label = new j1.BitmapFontCache(font, font.integer);
        label.setPosition(0, this.y);
    }

    public final void showMultiplier(int value) {
        StringBuilder builder = new StringBuilder("x");
        IntMap<String> numbers = NumberStrings.NUMBER_STRINGS;
        String number = numbers.get(value);
        // Number strings are shared through NUMBER_STRINGS; a miss stores the new string for later
        // calls.
        if (number == null) {
            number = String.valueOf(value);
            numbers.put(value, number);
        }
        String text = builder.append(number).toString();
        j1.BitmapFontCache label = this.label;
        j1.GlyphLayout glyph = label.setText(text);
        // Shifted back by half of glyph.width, so the text is centred on centerX.
        label.setPosition(centerX - glyph.width / 2f, this.y);
        label.setColor(this.s);
    }

    @Override
    public final void draw(j1.Batch batch, float parentAlpha) {
        label.draw(batch);
    }
}
