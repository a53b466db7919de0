package d2;

/**
 * Stand-in for scene2d's TextureRegionDrawable (and NinePatchDrawable when the region has splits):
 * an atlas region, optionally tinted, whose size is its minimum size and whose splits are its
 * padding. Drawing hands it to the batch (which renders nothing).
 */
public class RegionDrawable implements TransformDrawable {
    public final app.render.SpriteAtlas.Region region;
    public final i1.Color tint;

    public RegionDrawable(app.render.SpriteAtlas.Region region, i1.Color tint) {
        this.region = region;
        this.tint = tint;
    }

    public void draw(j1.Batch batch, float x, float y, float width, float height) {
        batch.draw(this, x, y, width, height);
    }

    public void draw(j1.Batch batch, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation) {
        // Origin and rotation are ignored here, unlike libGDX's TextureRegionDrawable, which draws
        // rotated about the origin.
        batch.draw(this, x, y, width * scaleX, height * scaleY);
    }

    public float getMinWidth() {
        return region.width;
    }

    public float getMinHeight() {
        return region.height;
    }

    private float split(int i) {
        return region.splits == null ? 0 : region.splits[i];
    }

    public float getLeftWidth() {
        return split(0);
    }

    public float getRightWidth() {
        return split(1);
    }

    public float getTopHeight() {
        return split(2);
    }

    public float getBottomHeight() {
        return split(3);
    }
}
