package app.render;

/**
 * Stand-in for libGDX's BitmapFont under the readable name the loading code uses; the code is
 * j1.BitmapFont, and data is its a. Its glyph pages come from the font atlas it was loaded with.
 */
public class GameFont extends j1.BitmapFont {
    public final FontData data;
    public final j1.BitmapFontCache cache;
    public final SpriteAtlas atlas;

    public GameFont(h1.FileHandle file, SpriteAtlas atlas) {
        this(new FontData(file), atlas);
    }

    private GameFont(FontData data, SpriteAtlas atlas) {
        super(data);
        this.data = data;
        this.atlas = atlas;
        this.cache = new j1.BitmapFontCache(this, integer);
    }

    /** Lays the cached text out again after a scale change (the cache keeps no glyphs here, so there is nothing to redo). */
    public void refresh() {
    }

    /** Stand-in for BitmapFontData, read from the .fnt file by libGDX's reader. */
    public static class FontData extends j1.BitmapFont.a_2 {
        public FontData(h1.FileHandle file) {
            super(new com.badlogic.gdx.graphics.g2d.BitmapFont.BitmapFontData(file, false));
        }
    }
}
