package app.quaviza;

import com.fennorio.onemorebrick.model.Ball;

/**
 * Draws the sprite at the position of the bound ball.
 */
public class BallView extends a2.Actor {
    public Ball ball;
    public d2.Drawable sprite;

    public BallView() {
        touchable = 2;
    }

    /**
     * ball must be set before the first update. The radius is subtracted from both coordinates.
     */
    @Override
    public final void act(float delta) {
        math.Circle c = ball.getBounds();
        setPosition(c.x - c.radius, c.y - c.radius);
    }

    @Override
    public final void draw(j1.Batch batch, float parentAlpha) {
        i1.Color color = s;
        // The actor's alpha is scaled by parentAlpha.
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        ((d2.TransformDrawable) sprite).draw(batch, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
    }
}
