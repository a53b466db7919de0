/*
 * An actor that draws one drawable stretched over its own bounds, tinted by the actor's color. act
 * is empty, so no actions added to it run.
 */
package app.quaviza;

public final class SpacerActor extends a2.Actor {
    public final d2.Drawable region;

    public SpacerActor(d2.Drawable region) {
        this.region = region;
        touchable = 2;
    }

    @Override
    public final void act(float delta) {
    }

    @Override
    public final void draw(j1.Batch batch, float parentAlpha) {
        batch.setColor(s);
        region.draw(batch, x, y, width, height);
    }
}
