package app.loaders;

/** Stand-in for libGDX's SkinLoader: its parameters name the skin's atlas (app.assets.AssetStore does the loading). */
public class SkinAssetLoader {
    public static class Parameters {
        public final String textureAtlasPath;

        public Parameters(String textureAtlasPath) {
            this.textureAtlasPath = textureAtlasPath;
        }
    }
}
