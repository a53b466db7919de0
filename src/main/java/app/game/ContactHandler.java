/*
 * Box2D callbacks for ball contacts. beginContact orders each pair so the ball comes first,
 * updates ball state in place, and queues pairs or balls on the game's pending lists, because
 * Box2D does not allow bodies to be destroyed inside a callback. endContact undoes the
 * brick-contact count, and preSolve switches off contacts between ghost balls and bricks.
 */
package app.game;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.fennorio.onemorebrick.model.Ball;
import com.fennorio.onemorebrick.model.Brick;
import com.fennorio.onemorebrick.model.Powerup;
import com.fennorio.onemorebrick.model.Star;
import com.fennorio.onemorebrick.model.Wall;

/**
 * Keeps a reference to the game screen and hands it the contacts of each physics step.
 */
public final class ContactHandler implements ContactListener {
    public final GameWorld game;

    public ContactHandler(GameWorld game) {
        this.game = game;
    }

    /**
     * A ball meets something: a brick takes its hits, a powerup or star is collected, a side wall counts
     * for the stuck check, and the floor takes the ball back (a bouncer bounces instead). The world acts
     * on these after the step.
     */
    @Override
    public void beginContact(Contact contact) {
        Object a = contact.getFixtureA().getUserData();
        Object b = contact.getFixtureB().getUserData();
        // Swap so the ball is in a; a ball-on-ball contact still leaves a ball in b and matches no
        // branch below.
        if (b instanceof Ball) {
            Object swap = a;
            a = b;
            b = swap;
        }
        if (!(a instanceof Ball)) {
            return;
        }
        Ball ball = (Ball) a;
        if (b instanceof Brick) {
            ball.addBrickContact();
            ball.resetStuck();
            // A ready ghost turns trespassing on its first brick touch; hitBrick runs at once,
            // unlike the queued cases.
            if (ball.getGhostState() == Ball.BallGhostState.GHOST_READY) {
                ball.setGhostState(Ball.BallGhostState.GHOST_TRESPASSING);
            }
            game.hitBrick(ball, (Brick) b);
        } else if (b instanceof Powerup || b instanceof Star) {
            // Queued as flat pairs, ball then item, so the reader takes two entries at a time.
            game.pendingEffects.add(ball);
            game.pendingEffects.add(b);
        } else if (b instanceof Wall) {
            Wall wall = (Wall) b;
            if (wall.wallType != Wall.WallType.FLOOR) {
                game.pendingContacts.add(ball);
                game.pendingContacts.add(wall);
            } else if (ball.getBox2DBody() != null && ball.getBox2DBody().getLinearVelocity().y < 0) {
                if (ball.isBouncer()) {
                    // A double bouncer survives two floor hits: DOUBLE_BOUNCER becomes
                    // ONE_BOUNCER, then the ball stops bouncing as SHOT, and its next downward
                    // floor touch queues it.
                    if (ball.getBounceState() == Ball.BallBounceState.DOUBLE_BOUNCER) {
                        ball.setBounceState(Ball.BallBounceState.ONE_BOUNCER);
                    } else {
                        ball.setBouncer(false);
                        ball.setBounceState(Ball.BallBounceState.SHOT);
                    }
                    game.ballActor.tintBallByType(ball);
                } else if (game.pendingRemovals.indexOf(ball, true) < 0) {
                    game.pendingRemovals.add(ball);
                }
            }
        }
    }

    @Override
    public void endContact(Contact contact) {
        Object a = contact.getFixtureA().getUserData();
        Object b = contact.getFixtureB().getUserData();
        // Pairs with addBrickContact in beginContact; both fixture orders are checked here instead
        // of swapping.
        if (a instanceof Ball && b instanceof Brick) {
            ((Ball) a).removeBrickContact();
        } else if (b instanceof Ball && a instanceof Brick) {
            ((Ball) b).removeBrickContact();
        }
    }

    /** A ghost ball passes through bricks. */
    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {
        Object a = contact.getFixtureA().getUserData();
        Object b = contact.getFixtureB().getUserData();
        if ((a instanceof Ball && b instanceof Brick && ((Ball) a).isGhost())
                || (b instanceof Ball && a instanceof Brick && ((Ball) b).isGhost())) {
            // Box2D re-enables contacts each step, so this disabling repeats on every step of the
            // overlap.
            contact.setEnabled(false);
        }
    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {
    }
}
