/*
 * Base for actors drawn in passes: the ordinary draw always throws, so subclasses must render
 * through drawLayer, which LayeredGroup calls once per RenderPass.
 */
package app.quaviza;

public abstract class LayeredActor extends a2.Actor {
    @Override
    public final void draw(j1.Batch batch, float parentAlpha) {
        throw new IllegalStateException("Implement draw(Batch batch, float parentAlpha, LayeredGroup.LayerId layerId) or use Actor instead of LayeredActor");
    }

    public abstract void drawLayer(j1.Batch batch, RenderPass layerId);
}
