package f1;

import android.content.res.AssetManager;

/**
 * Stand-in for libGDX's AndroidFiles (androidx.lifecycle.Gdx.files): internal files come from the app's assets, local
 * and external ones from its files dir. getExternalStoragePath() has a trailing
 * separator.
 */
public class AssetFileResolver extends filesystem.FileSystem {
    public final AssetManager assets;
    public final String storagePath;

    public AssetFileResolver(AssetManager assets, android.content.Context context) {
        this.assets = assets;
        this.storagePath = context.getFilesDir().getAbsolutePath() + java.io.File.separator;
    }

    /** getExternalStoragePath */
    public String getExternalStoragePath() {
        return storagePath;
    }

    /** external(name) */
    public h1.FileHandle external(String name) {
        return new h1.FileHandle(new java.io.File(storagePath + name));
    }

    /** internal(path): a file of the app's assets. */
    @Override
    public files.GameFile resolve(String path) {
        return new files.GameFile(assets, path);
    }
}
