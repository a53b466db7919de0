package app.spine;

/** Stand-in for Spine's SkeletonDataLoader: its parameters name the atlas (app.assets.AssetStore does the loading). */
public class SkeletonAssetLoader {
    public static class Parameters {
        public final String atlasName;

        public Parameters(String atlasName) {
            this.atlasName = atlasName;
        }
    }
}
