package app.game;

import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.fennorio.onemorebrick.model.AntiCheatInt;
import com.fennorio.onemorebrick.model.Ball;
import com.fennorio.onemorebrick.model.BallSpecs;
import com.fennorio.onemorebrick.model.Robot;

import b2.Actions;
import b2.ParallelAction;
import b2.SequenceAction;
import robot.RobotView;
import app.quaviza.BallView;
import app.util.Array;
import math.Circle;
import math.Interpolation;
import math.Vector2;
import physics.BodyBuilder;
import physics.PhysicsWorld;

public final class BallLauncher {

    public final BallPool ballPool;
    
    // Final ball specs
    public final BallSpecs specs;

    public final Vector2 launchPosition;

    public final Vector2 aimPosition;
    public final Vector2 velocity;
    public final Vector2 gravity;

    public final Array<Ball> activeBalls;
    public BallChangeHandler world;
    // amount of balls available for launch
    public AntiCheatInt ammo;
    public AntiCheatInt shotLimiter;

    public float spacingRemaining;
    public final float spacing;

    /**
     * Is the launcher in a ready state
     */
    public boolean armed;

    /**
     * Was the robot animation already added in this turn?
     */
    public boolean robotMoved;

    /**
     * The constructor leaves world, ammo and shotLimiter null, so they must be assigned before
     * prepareLaunch, reset or moveRobot runs. Spacing shrinks as the ball grows: scale 2 gives
     * 0.04, scale 0.5 gives 0.16.
     */
    public BallLauncher(BallSpecs specs) {
        // Divide by the scale of the ball size
        spacing = 0.08f / specs.getRadiusUpgrade().getScale();

        activeBalls = new Array<>();

        this.specs = specs;
        launchPosition = new Vector2();
        aimPosition = new Vector2();
        velocity = new Vector2();
        gravity = new Vector2();
        ballPool = new BallPool(specs);
    }

    /**
     * Moves the robot to its new position, swinging it, once no ball is left to launch.
     */
    public final void moveRobot() {
        // only once per turn, when the launcher is armed and no ball is left to launch
        if (robotMoved || ammo.checkedValue(0) != 0 || !armed) {
            return;
        }
        final BallActor ballActor = world.game.ballActor;

        float pointAtX = aimPosition.x;

        final RobotView robotView = ballActor.robotView;

        final Robot bot = robotView.robot;

        float movementX = bot.moveHorizontally(pointAtX);

        // Grows with distance: a move of 3 gives 3/15 + 0.25 = 0.45. Each rotation gets half, so
        // together they match the move.
        float power = Math.abs(movementX / 15f) + .25f;

        // Tilts by movementX * 4 and back by the same amount, so the robot ends at its starting
        // angle.
        ParallelAction swing = Actions.sequence(
                Actions.rotateBy(movementX * 4, power / 2, Interpolation.sine),
                Actions.rotateBy(-movementX * 4, power / 2, Interpolation.pow2In));
        swing = Actions.parallel(Actions.moveTo(bot.getX(), bot.getY(), power, Interpolation.pow2), swing);
        final ParallelAction sequence = (SequenceAction) Actions
                .action(SequenceAction.class);
        sequence.addAction(swing);
        robotView.addAction(sequence);
        // Blocks further swings until prepareLaunch clears the flag.
        robotMoved = true;
    }

    /**
     * Creates a new ball with a physics body and a view and gives it the initial velocity.
     *
     * @return the newly created ball
     */
    public final Ball launchBall(float x, float y, float speed, Vector2 velocity) {
        // Tracked in activeBalls so reset can return it to the pool.
        final Ball ball = (Ball) ballPool.obtain();
        
        activeBalls.add(ball);

        ball.setBounds(x, y, world.game.ballRadius());

        
        final GameWorld gameWorld = world.game;
        // Ball body
        
        final PhysicsWorld physics = gameWorld.physics;
        final Shape shape = new CircleShape();
        shape.setRadius(ball.getBounds().radius);
        // The shared fixture definition borrows this shape only while building; it is cleared
        // below so later bodies do not inherit it.
        physics.fixtureDef.shape = shape;
        final BodyBuilder bodyBuilder = physics.bodyBuilder;
        bodyBuilder.setPosition(ball.getBounds().x, ball.getBounds().y);
        bodyBuilder.fixtureDefs.add(physics.fixtureDef);
        bodyBuilder.userData.add(ball);
        bodyBuilder.bodyDef.bullet = true;
        bodyBuilder.bodyDef.type = com.badlogic.gdx.physics.box2d.BodyDef.BodyType.DynamicBody;
        ball.setBox2DBody(bodyBuilder.build(physics.world));
        physics.fixtureDef.shape = null;
        shape.dispose();

        ball.getBox2DBody().setLinearVelocity(velocity.x, velocity.y);

        final BallActor ballActor = gameWorld.ballActor;
        final BallView ballView = (BallView) ballActor.ballViewPool.obtain();

        // Ball Sprite
        ballView.sprite = ballActor.assets.getBallDrawable(ballActor.specs.getSkin(), ballActor.specs.getRadiusUpgrade());
        ballView.ball = ball;
        final Circle bounds = ball.getBounds();
        // Views are placed by corner: a radius 0.5 ball at (2, 3) sits at (1.5, 2.5) with size 1.
        ballView.setPosition(bounds.x - bounds.radius, bounds.y - bounds.radius);
        final float diameter = bounds.radius * 2f;
        ballView.setSize(diameter, diameter);
        ball.setActor(ballView);
        ballActor.tintBallByType(ball);
        ballActor.effectGroup.addActor(ballView);
        return ball;
    }

    /**
     * Stops the launch and returns all active balls to the pool.
     */
    public final void reset(boolean removeForever) {
        Array.ArrayIterator<Ball> iterator = activeBalls.iterator();
        while (iterator.hasNext()) {
            Ball ball = iterator.next();
            // Removing through the iterator keeps iteration valid while the list shrinks.
            iterator.remove();
            world.removeBall(ball, true);
            ballPool.free(ball);
        }

        final GameWorld gameWorld = world.game;
        // Drops queued hits, removals, effects, contacts and spawns that could still refer to the
        // freed balls.
        gameWorld.pendingHits.clear();
        gameWorld.pendingRemovals.clear();
        gameWorld.pendingEffects.clear();
        gameWorld.pendingContacts.clear();
        gameWorld.pendingSpawns.clear();
        gameWorld.ballActor.updateTrails(activeBalls);

        launchPosition.set(aimPosition);
        // Zero ammo passes moveRobot's check, so the robot still moves if armed and not yet swung
        // this turn.
        if (!removeForever) {
            // no ball is left to launch
            ammo.setTotal(0);
            moveRobot();
        }
    }

    public final void prepareLaunch() {
        // Refills ammo and disarms; resetting robotMoved allows one robot swing in the new turn.
        ammo.setTotal(shotLimiter.checkedValue(0));
        armed = false;
        robotMoved = false;
        spacingRemaining = spacing;
        final int ammoCount = ammo.checkedValue(0);
        final GameWorld game = world.game;
        final BallActor ballActor = game.ballActor;

        ballActor.ballOutline.visible = false;
        ballActor.ballSprite.visible = true;
        ballActor.multiplierLabel.visible = true;

        ballActor.multiplierLabel.centerX = launchPosition.x;
        ballActor.multiplierLabel.showMultiplier(ammoCount);
        ballActor.ballSprite.setPosition(launchPosition.x - game.ballRadius(),
                launchPosition.y -
                        game.ballRadius());
        // update the outline as well
        ballActor.ballOutline.setPosition(ballActor.ballSprite.x, ballActor.ballSprite.y);
        // update line
        ballActor.aimLine.setPosition(launchPosition.x, launchPosition.y
                - ballActor.aimLine.height / 2);
        game.finished = false;
    }
}
