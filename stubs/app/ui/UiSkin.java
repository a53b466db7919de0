package app.ui;

/**
 * Stand-in for scene2d's Skin: the atlas it was loaded with (its regions are the skin's drawables)
 * and the styles of its JSON file, read with libGDX's JSON reader.
 */
public class UiSkin {
    public final app.render.SpriteAtlas atlas;
    public final com.badlogic.gdx.utils.JsonValue styles;

    public UiSkin(h1.FileHandle file, app.render.SpriteAtlas atlas) {
        this.atlas = atlas;
        this.styles = new com.badlogic.gdx.utils.JsonReader().parse(file);
    }

    /**
     * Disposes nothing in this stub, unlike libGDX's Skin, which disposes its atlas and every
     * disposable resource it holds.
     */
    public void dispose() {
    }
}
