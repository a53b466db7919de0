package app.loaders;

/** Stand-in for libGDX's BitmapFontLoader: its parameters (filters, the atlas holding the glyph pages); app.assets.AssetStore does the loading. */
public class FontAssetLoader {
    public static class Parameters {
        public int minFilter, magFilter;
        public String atlasName;
    }
}
