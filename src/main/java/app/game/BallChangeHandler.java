/*
 * Reacts to a ball being swapped for another. It recycles the ball's trail vectors and takes down
 * the old view while keeping its tint. When the ball is not already at ballOutline, it plays a
 * short pooled-sprite animation starting from the ball's spot. removeBall tears a ball out of the
 * physics world and the stage, and tolerates a body or view that is already gone.
 */
package app.game;

import app.quaviza.Finishable;

import com.fennorio.onemorebrick.model.Ball;

public final class BallChangeHandler implements BallController.ChangeListener {
    public final GameWorld game;

    public BallChangeHandler(GameWorld game) {
        this.game = game;
    }

    @Override
    public final void changed(Ball newBall, boolean souped) {
        // Trail vectors go back to the shared game.vectorPool first, so the pool can hand them out
        // again.
        game.vectorPool.freeAll(newBall.getLastPositions());
        BallActor view = game.ballActor;
        a2.Actor oldBall = newBall.getActor();
        // The tint is read before removal so the animation sprite keeps the old ball's color.
        i1.Color color = oldBall.s;
        if (oldBall instanceof Finishable)
            ((Finishable) oldBall).onFinished();
        oldBall.remove();

        math.Circle pos = newBall.getBounds();
        // Left edge of the ball's circle, the value compared with ballOutline.x; e.g. centre 3.5
        // and radius 0.1 give 3.4.
        float x = pos.x - pos.radius;
        // Within 0.002 units the ball already sits at the outline and no sprite is spawned.
        if (Math.abs(x - view.ballOutline.x) > 0.002f) {
            c2.Image nextBall = (c2.Image) view.ballSpritePool.obtain();
            nextBall.setColor(color);
            nextBall.setSize(pos.radius * 2f, pos.radius *2f);
            // Origin at the sprite's centre so the replica branch's 3x scale grows around the
            // middle.
            float originX = nextBall.width/2f;
            float originY = nextBall.height/2f;
            nextBall.originX = originX;
            nextBall.originY = originY;
            float y;
            float time;
            // A souped change keeps the ball's own height and slides for 0.3 s; otherwise the
            // sprite starts on the outline's row and takes 0.2 s.
            if (souped) {
                y = pos.y;
                time = 0.3f;
            } else {
                y = view.ballOutline.y;
                time = 0.2f;
            }

            nextBall.setPosition(x, y);
            if (!newBall.isReplica()) {
                nextBall.addAction(b2.Actions.sequence(b2.Actions.moveTo(
                        view.ballOutline.x, view.ballOutline.y,
                        time, w1.Interpolation.pow2Out),
                        b2.Actions.removeActor()));
            } else {
                // A replica shows at 60% alpha, then scales to 3x while fading to 0 over 0.1 s,
                // and removes itself instead of moving.
                nextBall.s.set(color.r, color.g, color.b, 0.6f);
                b2.ScaleToAction scale = b2.Actions.scaleTo(3f, 3f, 0.1f, null);
                b2.AlphaAction fade = (b2.AlphaAction) b2.Actions.action(b2.AlphaAction.class);
                fade.end = 0.0f;
                fade.duration = 0.1f;
                fade.interpolation = null;
                nextBall.addAction(b2.Actions.sequence(b2.Actions.parallel(scale, fade),
                        b2.Actions.removeActor()));
            }

            view.ballShapeGroup.addActor(nextBall);
        }
    }

    /** Takes a ball out of the world: its body, and its view if it is still shown. */
    public final void removeBall(Ball ball, boolean removeForever) {
        if (ball.getBox2DBody() != null && game.world != null) {
            game.world.destroyBody(ball.getBox2DBody());
            // Clearing the reference makes a second call skip destroyBody.
            ball.setBox2DBody(null);
        }
        a2.Actor view = ball.getActor();
        // Only a view still inside a group is finished and removed, so a repeat call does not run
        // onFinished twice.
        if (view != null && view.parent != null) {
            if (view instanceof Finishable)
                ((Finishable) view).onFinished();
            view.remove();
        }
    }
}
