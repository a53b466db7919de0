package app.loaders;

/** Stand-in for libGDX's ParticleEffectLoader: its parameters name the atlas of the particle images; app.assets.AssetStore does the loading. */
public class EffectAssetLoader {
    public static class Parameters {
        public String atlasFile;
    }
}
