/*
 * After drawing its children, sets the batch blend function for whatever draws next.
 */
package app.quaviza;

public final class BlendedActor extends a2.Group {
    @Override
    public final void draw(j1.Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        batch.setBlendFunction(770, 771);
    }
}
