package app.textures;

/** Stand-in for libGDX's Texture under the readable name the loading code uses; the code is i1.Texture. */
public class TextureImage extends i1.Texture {
    public TextureImage(com.badlogic.gdx.files.FileHandle file) {
        super(file);
    }
}
