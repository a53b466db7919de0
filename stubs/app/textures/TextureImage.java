package app.textures;

/** Stand-in for libGDX's Texture under the readable name the loading code uses; the code is i1.j_2. */
public class TextureImage extends i1.j_2 {
    public TextureImage(com.badlogic.gdx.files.FileHandle file) {
        super(file);
    }
}
