package filesystem;

/** Stand-in for libGDX's Files as the challenge code names it: resolve is internal(path). */
public abstract class FileSystem {
    public abstract files.GameFile resolve(String path);

    public abstract String getExternalStoragePath();

    public abstract h1.FileHandle external(String name);
}
