package i1;

/** Stand-in for libGDX's Texture: the size read from the PNG file's header; there is no GL to upload it to. */
public class Texture {
    public final String path;
    public final int width, height;

    public Texture(com.badlogic.gdx.files.FileHandle file) {
        path = file.path();
        byte[] header = new byte[24];
        try (java.io.InputStream in = file.read()) {
            new java.io.DataInputStream(in).readFully(header);
        } catch (java.io.IOException e) {
            throw new com.badlogic.gdx.utils.GdxRuntimeException("Couldn't read " + path, e);
        }
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(header);
        width = b.getInt(16);
        height = b.getInt(20);
    }

    /**
     * This does nothing; libGDX's dispose frees the GL texture.
     */
    public void dispose() {
    }
}
