package app.skeleton;

/** Stand-in for Spine's SkeletonData: the skeleton JSON (read with libGDX's JSON reader) and the atlas its attachments come from. */
public class SkeletonModel {
    public final com.badlogic.gdx.utils.JsonValue json;
    public final app.render.SpriteAtlas atlas;

    public SkeletonModel(h1.FileHandle file, app.render.SpriteAtlas atlas) {
        // Kept as raw JSON; Spine's SkeletonJson would build bones, slots and animations from it.
        this.json = new com.badlogic.gdx.utils.JsonReader().parse(file);
        this.atlas = atlas;
    }
}
