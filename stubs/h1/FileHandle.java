package h1;

import android.content.res.AssetManager;
import com.badlogic.gdx.Files.FileType;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for libGDX's FileHandle, over the real FileHandle (so libGDX's
 * file-format readers take it): an internal file reads from the app's assets, any other one from
 * its path. o writes a string.
 */
public class FileHandle extends com.badlogic.gdx.files.FileHandle {
    public final AssetManager assets;

    public FileHandle(AssetManager assets, String path) {
        super(new File(path), FileType.Internal);
        this.assets = assets;
    }

    public FileHandle(File file) {
        super(file, FileType.Absolute);
        this.assets = null;
    }

    @Override
    public InputStream read() {
        if (type != FileType.Internal) return super.read();
        try {
            return assets.open(path());
        } catch (IOException e) {
            throw new com.badlogic.gdx.utils.GdxRuntimeException("Error reading file: " + path(), e);
        }
    }

    @Override
    public boolean exists() {
        if (type != FileType.Internal) return file.exists();
        try (InputStream in = assets.open(path())) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public FileHandle child(String name) {
        return type == FileType.Internal ? new FileHandle(assets, new File(file, name).getPath()) : new FileHandle(new File(file, name));
    }

    @Override
    public FileHandle sibling(String name) {
        // For the root this gives a child of the root; libGDX's sibling throws a
        // GdxRuntimeException for the root instead.
        return parent().child(name);
    }

    @Override
    public FileHandle parent() {
        File parent = file.getParentFile();
        if (parent == null) parent = new File(type == FileType.Internal ? "" : "/");
        return type == FileType.Internal ? new FileHandle(assets, parent.getPath()) : new FileHandle(parent);
    }

    /** writeString(text, false) */
    public void o(String text) {
        writeString(text, false);
    }
}
