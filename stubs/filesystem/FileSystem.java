package filesystem;

/** Stand-in for libGDX's Files as the challenge code names it: resolve is internal(path), c the external storage path, d external(path). */
public abstract class FileSystem {
    public abstract files.GameFile resolve(String path);

    public abstract String c();

    public abstract h1.FileHandle d(String name);
}
