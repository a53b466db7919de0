package files;

/** Stand-in for libGDX's FileHandle under the name the challenge code uses; the code is h1.FileHandle. */
public class GameFile extends h1.FileHandle {
    public GameFile(android.content.res.AssetManager assets, String path) {
        super(assets, path);
    }
}
