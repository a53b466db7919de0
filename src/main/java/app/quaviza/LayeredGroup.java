/*
 * A group that accepts only LayeredActor children and draws them in three passes, bottom, mid and
 * top, so every child's bottom layer is drawn before any child's mid layer. The layers of
 * different actors therefore overlap by pass first and by child order only within a pass.
 */
package app.quaviza;

public final class LayeredGroup extends a2.Group {

    @Override
    public final void addActor(a2.Actor actor) {
        if (!(actor instanceof LayeredActor)) {
            throw new IllegalArgumentException("Argument must be an instance of LayeredActor");
        }
        super.addActor(actor);
    }

    @Override
    public final void drawChildren(j1.Batch batch, float parentAlpha) {
        parentAlpha *= s.a;
        drawLayer(batch, parentAlpha, RenderPass.BOTTOM_LAYER);
        drawLayer(batch, parentAlpha, RenderPass.MID_LAYER);
        drawLayer(batch, parentAlpha, RenderPass.TOP_LAYER);
    }

    public final void drawLayer(j1.Batch batch, float parentAlpha, RenderPass layerId) {
        // begin and end on the snapshot keep the iterated array stable if children are added or
        // removed while drawing.
        e2.SnapshotArray snapshotArray = children;
        a2.Actor[] childActors = (a2.Actor[]) snapshotArray.begin();
        int n = snapshotArray.size;
        for (int i = 0; i < n; i++) {
            LayeredActor childActor = (LayeredActor) childActors[i];
            if (childActor.visible) {
                childActor.drawLayer(batch, layerId);
            }
        }
        snapshotArray.end();
    }
}
