/*
 * Draws a bomb brick whose spark pulses and whose fuse and spark shift slightly. Each act advances
 * a timer that eases a small extra scale up and back down, and derives a shared offset from the
 * clock. drawLayer uses both values in pass 0, drawing the fuse, then the body in the actor's
 * colour, then the spark; pass 1 draws only the label. currentColor always reports BOMB.
 */
package app.quaviza;

/**
 * Bomb brick with a fuse that pulses and a drift that follows the world time.
 */
public final class BombView extends BrickView {
    /**
     * Extra size added to the spark's 0.2 box; it ranges from 0 to 0.02.
     */
    public float scale;
    /**
     * Set each act from the clock: e.g. a remainder of 15 ms gives 15 / 300 = 0.05, and any
     * remainder of 30 ms or more is clamped to 0.1.
     */
    public float pulseOffset;
    public final d2.Drawable fuse;
    public final d2.Drawable spark;
    /**
     * Kept in -0.2..0.2; its sign picks which half of the pulse is running.
     */
    public float timer;

    public BombView(d2.Drawable fuse, d2.Drawable spark, j1.BitmapFont font) {
        super(font);
        this.fuse = fuse;
        this.spark = spark;
        this.timer = 0;
    }

    @Override
    public final void act(float delta) {
        super.act(delta);
        timer += delta;
        // timer stays in [-0.2, 0.2): each time it reaches 0.2 it drops by 0.4.
        if(timer >= 0.2f) {
            timer = timer - 0.4f;
        }
        // Each half lasts 0.2 s, so alpha runs from 0 to 1 in each: timer + 0.2 in the negative
        // half, timer in the positive one.
        final float duration = 0.2f;
        // E.g. timer -0.1 gives alpha (-0.1 + 0.2) / 0.2 = 0.5, and timer 0.05 gives 0.05 / 0.2 =
        // 0.25.
        float alpha = (timer < 0 ? timer + duration : timer) / duration;
        float endScale = 0.02f;
        float startScale;
        // In the negative half the scale goes from 0 toward 0.02, in the positive half from 0.02
        // back to 0.
        if(timer < 0) {
            startScale = 0;
        } else {
            startScale = 0.02f;
            endScale = 0;
        }
        // At alpha 0 this is exactly startScale, so each half starts where the previous half ended
        // and the pulse has no jump.
        scale = w1.Interpolation.smooth.apply(alpha) * (endScale - startScale) + startScale;
        // Computed from world time rather than delta, so every bomb drifts in step.
        pulseOffset = w1.MathUtils.clamp(System.currentTimeMillis() % 60 / 300f, 0, 0.1f);
    }

    @Override
    public final void drawLayer(j1.Batch batch, RenderPass pass) {
        // Pass 0 draws the shadow, the body and the fuse in that order; pass 1 draws only the
        // label.
        switch(pass.ordinal()) {
            case 0:
                // The shadow and the fuse use i1.Color.WHITE; only the body uses the actor's own colour.
                batch.setColor(i1.Color.WHITE);
                fuse.draw(batch, x + width - .2f - .04f + pulseOffset, pulseOffset + (y + height - .2f - .04f), .2f, .2f);
                batch.setColor(this.s);
                ((d2.TransformDrawable) bodyDrawable).draw(batch, x, y, halfWidth, halfHeight, width, height, scaleX, scaleY, rotation);

                batch.setColor(i1.Color.WHITE);
                // scale / 2 is subtracted from both coordinates, so the fuse grows around its
                // centre.
                spark.draw(batch, x + width - .2f + .03f - scale / 2f + pulseOffset, y + height - .2f + .03f - scale / 2f + pulseOffset,
                        scale + .2f, scale + .2f);
                break;
            case 1:
                label.draw(batch);
                break;
        }
    }

    @Override
    public final BrickColor currentColor() {
        return BrickColor.BOMB;
    }
}
