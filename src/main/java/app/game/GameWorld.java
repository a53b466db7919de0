/*
 * Runs one game of balls bouncing against a brick board; each mode subclasses it and supplies
 * onTurnFinished(). build() creates the Box2D world, board, robot, launcher and views and empties
 * the pending queues, and spawnBalls() then places the launch point and calls setReady(). Each
 * frame, step(delta) advances physics in fixed STEP slices, and after each slice processContacts()
 * drains the queues that hitBrick(), applyPowerup() and contact reports filled. update(delta)
 * drives a STATE_SHOOTING turn: it launches balls, ticks the countdowns and recalls balls, then
 * calls endTurn() once nothing is left in play. endTurn() hands control to the mode, which may end
 * the run through endGame().
 */
package app.game;

import physics.PhysicsWorld;
import app.sound.SoundPlayer;
import app.util.Array;

import challenge.game.BombExplosionHandler;
import challenge.game.GameListener;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.fennorio.onemorebrick.model.AntiCheatInt;
import com.fennorio.onemorebrick.model.Ball;
import com.fennorio.onemorebrick.model.BallSkill;
import com.fennorio.onemorebrick.model.BallSpecs;
import com.fennorio.onemorebrick.model.BoardItem;
import com.fennorio.onemorebrick.model.Brick;
import com.fennorio.onemorebrick.model.Powerup;
import com.fennorio.onemorebrick.model.Robot;
import com.fennorio.onemorebrick.model.Star;
import com.fennorio.onemorebrick.model.Wall;

import game.aim.AimController;
import game.aim.Countdown;

import math.Vector2;

/**
 * The game world, one implementation for the classic game and the challenges: Box2D bodies, the board, the
 * launcher and its balls, the robot, the aim, and the turn rules. world.ClassicWorld (classic) and
 * challenge.game.ChallengeGame configure it. step() runs the physics, update() the rules.
 */
public abstract class GameWorld {
    /**
     * build() sets SETUP, setReady() sets READY, endTurn() sets TURN_END and endGame() sets OVER.
     * Nothing in this class assigns STATE_SHOOTING, yet update() only launches balls and ends
     * turns while state holds it.
     */
    public static final int STATE_SETUP = 1, STATE_TURN_END = 2, STATE_READY = 6, STATE_SHOOTING = 7, STATE_OVER = 8;
    /** Fixed physics step; a frame runs as many as fit (fast forward runs more). */
    public static final float STEP = 1f / 120f;

    public final MainGame main;
    public final SoundPlayer sounds;
    public final BallSpecs specs;
    public GameListener listener;
    public int state = STATE_SETUP;
    /**
     * startShot() sets this false and endTurn() sets it true; nothing in this class reads it.
     */
    public boolean finished;
    public boolean effectsEnabled = true;
    /** Set by the magnet button: the balls in flight come back at once. */
    public boolean robotReset;
    /**
     * Passed to listener.onRunEnded() when the run ends; nothing in this class increments it.
     */
    public int destroyedBricks;
    public AntiCheatInt score = new AntiCheatInt(0);
    public AntiCheatInt lives = new AntiCheatInt(0);
    public final GameStatistics statistics = new GameStatistics();
    public final VectorPool vectorPool = new VectorPool();
    /** Bricks hit in the last physics step. */
    public final Array<BoardItem> pendingHits = new Array<>();
    /** Balls that reached the floor. */
    public final Array<Ball> pendingRemovals = new Array<>();
    /** Ball and collected item, in pairs. */
    public final Array<Object> pendingEffects = new Array<>();
    /** Ball and wall, in pairs. */
    public final Array<Object> pendingContacts = new Array<>();
    /** Balls to split. */
    public final Array<Ball> pendingSpawns = new Array<>();
    /**
     * Both countdowns last 3 seconds and are refilled by startShot(). When one elapses it reports
     * true to the listener's fast-forward or magnet toggle; endTurn() and endGame() report false.
     */
    public Countdown fastForwardTimer, magnetTimer;

    /**
     * Null until build(); step() and update() return at once while it is null.
     */
    public World world;
    public PhysicsWorld physics;
    public BoardManager board;
    public Robot robot;
    public BallLauncher launcher;
    public BallActor ballActor;
    public AimController aimController;
    public ContactHandler contactHandler;
    public BallChangeHandler ballChangeHandler;
    public TouchHandler touchHandler;

    /**
     * True from startShot() until endTurn() or endGame(). update() checks it so that startShot()
     * runs only on the first SHOOTING frame of each shot.
     */
    public boolean shooting;
    /**
     * Set by the first non-replica ball to come back in a shot, which fixes the next aim position.
     * If no such ball came back, endTurn() reuses the current launch position.
     */
    public boolean firstBallBack;
    /**
     * Limits onGreat() to one call per shot once the board has no bricks left.
     */
    public boolean greatShown;
    /**
     * Counts EXTRA_BALL pickups during a shot; endTurn() adds the count to shotLimiter and then
     * zeroes it.
     */
    public int extraBalls;
    /**
     * Frame time shorter than one STEP is carried into the next step() call; build() zeroes it.
     */
    public float accumulator;
    public final math.Circle tmpCircle = new math.Circle();

    /**
     * Only stores references; step() and update() do nothing until build() has created the world.
     */
    protected GameWorld(MainGame main, BallSpecs specs) {
        this.main = main;
        this.sounds = main.soundPlayer;
        this.specs = specs;
    }

    /** The ball the player selected (the catalog's entry for the saved ball type). */
    public static BallSpecs selectedSpecs(MainGame main) {
        com.fennorio.onemorebrick.model.BallType type = main.saveManager.settings.getBallType();
        BallSpecs specs = main.ballCatalog.specsByType.get(type);
        // Falls back to the DEFAULT type when the saved type has no entry in the catalog.
        return specs != null ? specs : main.ballCatalog.specsByType.get(com.fennorio.onemorebrick.model.BallType.DEFAULT);
    }

    /** Builds the physics, the board, the launcher, the views and the input: a new world (also after an undo). */
    protected void build() {
        // On a rebuild, the old view's scene leaves the input processors before a new BallActor
        // replaces it.
        if (ballActor != null) {
            ((a1.InputMultiplexer) ((f1.AndroidInput) androidx.lifecycle.Gdx.input).processor).processors.remove(ballActor.scene);
        }
        // Zero gravity, so balls move only by the velocities they are given, which keepSpeed()
        // holds constant.
        world = new World(new com.badlogic.gdx.math.Vector2(0, 0), true);
        physics = new PhysicsWorld(world);
        contactHandler = new ContactHandler(this);
        world.setContactListener(contactHandler);
        board = new BoardManager();
        robot = new Robot();
        // The robot starts centred horizontally and stands on the board's bottom edge.
        robot.reset(board.boardBounds.x + board.boardBounds.width / 2f);
        robot.setY(board.boardBounds.y);
        launcher = new BallLauncher(specs);
        ballChangeHandler = new BallChangeHandler(this);
        // The launcher reports ball changes to the handler, not to this world directly.
        launcher.world = ballChangeHandler;
        // Ammo starts empty and the shot total at 1; spawnBalls() sets the real count.
        launcher.ammo = new AntiCheatInt(0);
        launcher.shotLimiter = new AntiCheatInt(1);
        touchHandler = new TouchHandler(this);
        ballActor = new BallActor(main, touchHandler, specs, robot, board);
        aimController = new AimController(main.saveManager.getControls());
        aimController.listener = new AimHandler(this);
        fastForwardTimer = new Countdown(3f, new Countdown.Callback() {
            @Override
            public void onElapsed() {
                listener.onFastForwardToggled(true);
            }
        });
        magnetTimer = new Countdown(3f, new Countdown.Callback() {
            @Override
            public void onElapsed() {
                listener.onMagnetToggled(true);
            }
        });
        // A rebuilt world must not process hits, effects or returns that were queued against the
        // old bodies.
        pendingHits.clear();
        pendingRemovals.clear();
        pendingEffects.clear();
        pendingContacts.clear();
        pendingSpawns.clear();
        accumulator = 0;
        shooting = false;
        robotReset = false;
        state = STATE_SETUP;
    }

    /** The walls and the board's listeners (a challenge's screen does this itself). */
    protected void createBoard() {
        board.createWalls(physics, ballActor, new BoardEventListener(this),
                new BrickDestroyListener(this), new BombExplosionHandler(this));
    }

    /** Places the launch point and the robot at x on the floor, loads count balls and gets ready to aim. */
    public void spawnBalls(float x, int count) {
        // Clamps x so the whole ball stays inside the board. With boardBounds.x 0, width 10 and
        // radius 0.5, x = -3 becomes 0.5 and x = 12 becomes 9.5.
        float radius = ballRadius();
        x = Math.max(board.boardBounds.x + radius, Math.min(board.boardBounds.x + board.boardBounds.width - radius, x));
        // The ball rests on the floor, with its centre one radius above boardBounds.y.
        launcher.aimPosition.set(new w1.Vector2(x, board.boardBounds.y + radius));
        launcher.launchPosition.set(launcher.aimPosition);
        // shotLimiter holds how many balls the next shot fires; endTurn() later adds extraBalls to
        // it.
        launcher.shotLimiter.setTotal(count);
        robot.moveHorizontally(x);
        ballActor.robotView.setPosition(robot.getX(), robot.getY());
        ballActor.layoutSidePanels();
        launcher.prepareLaunch();
        ballActor.ballOutline.visible = false;
        setReady();
    }

    /**
     * Opens aiming: the robot idles, and ballActor.active stays false until startShot() sets it
     * again.
     */
    public void setReady() {
        // TOUCH aims from the launch point: the aim is the touch plus lastTouch, the launch point negated
        aimController.lastTouch.x = -launcher.launchPosition.x;
        aimController.lastTouch.y = -launcher.launchPosition.y;
        state = STATE_READY;
        ballActor.active = false;
        robot.setState(Robot.RobotState.IDLE);
    }

    public float ballRadius() {
        float radius = specs.getRadius();
        // Example: radius 0.2 with ULTRA_SMALL gives 0.14.
        return specs.hasSkill(BallSkill.ULTRA_SMALL) ? radius * 0.7f : radius;
    }

    public float ballSpeed() {
        float speed = specs.getSpeed();
        // Example: speed 8 with ULTRA_FAST gives 10. keepSpeed() holds every ball at this value.
        return specs.hasSkill(BallSkill.ULTRA_FAST) ? speed * 1.25f : speed;
    }

    /** The board in screen coordinates (y down), for laying the HUD out around it. */
    public w1.Rectangle getBounds() {
        w1.Rectangle area = board.boardBounds;
        h2.ExtendViewport viewport = ballActor.scene.viewport;
        // Both corners are projected through the scene's viewport, and the rectangle's size is the
        // difference between the projected corners.
        w1.Vector2 bottomLeft = viewport.project(new w1.Vector2(area.x, area.y));
        w1.Vector2 topRight = viewport.project(new w1.Vector2(area.x + area.width, area.y + area.height));
        return new w1.Rectangle(bottomLeft.x, bottomLeft.y, topRight.x - bottomLeft.x, topRight.y - bottomLeft.y);
    }

    /** Physics: fixed steps, then the hits, collections, splits and returns each step produced. */
    public void step(float delta) {
        // Nothing moves once the run is over, even if frames keep calling.
        if (world == null || state == STATE_OVER) {
            return;
        }
        accumulator += delta;
        int steps = 0;
        // Runs at most 60 steps, half a second of game time, per call, and the excess stays in
        // accumulator. Example: delta 0.02 runs 2 steps and leaves about 0.0033.
        while (accumulator >= STEP && steps < 60) {
            accumulator -= STEP;
            steps++;
            world.step(STEP, 8, 3);
            // The queues are drained after every step, not once per frame, so one step's hits are
            // applied before the next step's contacts.
            processContacts();
            keepSpeed();
            tickBombs(STEP);
        }
        // Ball positions are copied from their bodies once, after the last step, and balls with no
        // body are skipped.
        for (Ball ball : launcher.activeBalls) {
            if (ball.getBox2DBody() != null) {
                ball.updateFromBody();
            }
        }
    }

    /** The rules of a frame: launching, the countdowns, the magnet, the end of the turn, and the views. */
    public void update(float delta) {
        if (world == null) {
            return;
        }
        // The aim charge advances in every state; the turn logic below runs only while SHOOTING.
        aimController.updateCharge(delta);
        if (state == STATE_SHOOTING) {
            if (!shooting) {
                startShot();
            }
            launchBalls(delta);
            fastForwardTimer.tick(delta);
            magnetTimer.tick(delta);
            if (robotReset) {
                recallBalls();
            }
            launcher.moveRobot();
            // The turn ends only when no ball is left to launch, none is in flight and no return
            // is still queued.
            if (launcher.ammo.checkedValue(0) == 0 && launcher.activeBalls.size == 0 && pendingRemovals.size == 0) {
                endTurn();
            }
        }
        ballActor.updateTrails(launcher.activeBalls);
        if (!ballActor.paused) {
            ballActor.scene.act(delta);
        }
        board.updateItems();
    }

    /**
     * Resets the per-shot flags and refills both countdowns before calling the mode's
     * onShotStarted() hook.
     */
    public void startShot() {
        shooting = true;
        finished = false;
        firstBallBack = false;
        greatShown = false;
        extraBalls = 0;
        ballActor.active = true;
        fastForwardTimer.remaining = fastForwardTimer.duration;
        magnetTimer.remaining = magnetTimer.duration;
        onShotStarted();
    }

    /** One ball leaves the launch point every launcher.spacing seconds until the ammo is used up. */
    public void launchBalls(float delta) {
        if (launcher.ammo.checkedValue(0) <= 0) {
            return;
        }
        launcher.spacingRemaining -= delta;
        // spacingRemaining keeps its overshoot, so launches stay evenly spaced across uneven
        // frames. With spacing 0.1, a remainder of 0.05 and a 0.25 s frame, three balls leave and
        // 0.1 remains.
        while (launcher.spacingRemaining <= 0 && launcher.ammo.checkedValue(0) > 0) {
            launcher.spacingRemaining += launcher.spacing;
            Vector2 velocity = new Vector2(launcher.velocity.x, launcher.velocity.y);
            if (specs.hasSkill(BallSkill.UNSTABLE_SHOT)) {
                // UNSTABLE_SHOT turns each launch by up to 0.17 radians either way, about 10
                // degrees.
                velocity.rotateRad(w1.MathUtils.random(-0.17f, 0.17f));
            }
            launcher.launchBall(launcher.launchPosition.x, launcher.launchPosition.y, ballSpeed(), velocity);
            // Ammo is decremented by rewriting its total. The label shows the balls left, and at 0
            // the waiting-ball sprite and its label hide.
            int ammo = launcher.ammo.checkedValue(0) - 1;
            launcher.ammo.setTotal(ammo);
            ballActor.multiplierLabel.showMultiplier(ammo);
            if (ammo == 0) {
                ballActor.ballSprite.visible = false;
                ballActor.multiplierLabel.visible = false;
            }
        }
    }

    /** Magnet: every ball in flight comes back, and the ones not yet launched stay. */
    public void recallBalls() {
        // Clears the flag first, so one press recalls once.
        robotReset = false;
        listener.onMagnetToggled(false);
        // With zero ammo launchBalls() stops firing for the rest of this shot.
        launcher.ammo.setTotal(0);
        ballActor.ballSprite.visible = false;
        ballActor.multiplierLabel.visible = false;
        // Walks backwards because returnBall() removes each ball from activeBalls.
        for (int i = launcher.activeBalls.size - 1; i >= 0; i--) {
            returnBall(launcher.activeBalls.get(i), true);
        }
    }

    /**
     * Drains the step's queues in a fixed order: wall contacts, brick hits, collected items,
     * splits, returns, and then a sweep of dead board items. Splits come before returns, so a ball
     * that doubled and fell in the same step still spawns its copy from a live body.
     */
    public void processContacts() {
        // Entries are read as (ball, wall) pairs, so the array always holds an even number of
        // entries.
        for (int i = 0; i < pendingContacts.size; i += 2) {
            Ball ball = (Ball) pendingContacts.get(i);
            Wall wall = (Wall) pendingContacts.get(i + 1);
            if (wall.wallType == Wall.WallType.LEFT) {
                ball.onLeftWallContact();
            } else if (wall.wallType == Wall.WallType.RIGHT) {
                ball.onRightWallContact();
            } else {
                // Any other wall clears the stuck count, so only unbroken runs of left and right
                // contacts build it up.
                ball.resetStuck();
            }
            if (ball.isStuckHorizontally() && ball.getBox2DBody() != null) {
                // a ball going flat from wall to wall gets a push downwards
                com.badlogic.gdx.math.Vector2 v = ball.getBox2DBody().getLinearVelocity();
                // Example: at speed 10 the vertical velocity drops by 2, and keepSpeed() then
                // scales the total back to 10.
                ball.getBox2DBody().setLinearVelocity(v.x, v.y - ballSpeed() * 0.2f);
                ball.resetStuck();
            }
        }
        pendingContacts.clear();

        for (int i = 0; i < pendingHits.size; i++) {
            BoardItem item = pendingHits.get(i);
            // Each brick sits in the queue only once, so applyHits() runs once per brick per step;
            // bricks already at zero hit points are skipped.
            if (item instanceof Brick && ((Brick) item).getHitPoints() > 0) {
                ((Brick) item).applyHits();
            }
        }
        pendingHits.clear();

        for (int i = 0; i < pendingEffects.size; i += 2) {
            Ball ball = (Ball) pendingEffects.get(i);
            Object item = pendingEffects.get(i + 1);
            if (item instanceof Powerup) {
                applyPowerup(ball, (Powerup) item);
            } else if (item instanceof Star) {
                collectStar((Star) item);
            }
        }
        pendingEffects.clear();

        // Splits run here, after the step, rather than inside it while Box2D is still resolving
        // contacts.
        for (int i = 0; i < pendingSpawns.size; i++) {
            splitBall(pendingSpawns.get(i));
        }
        pendingSpawns.clear();

        // Passed false because these balls fell, so a first real ball sets the next launch point
        // from its own x.
        for (int i = 0; i < pendingRemovals.size; i++) {
            returnBall(pendingRemovals.get(i), false);
        }
        pendingRemovals.clear();

        board.removeDeadItems(board.bricks);
        board.removeDeadItems(board.powerups);
        board.removeDeadItems(board.stars);
        // Fires onGreat() at most once per shot, when the last brick is gone.
        if (shooting && !greatShown && board.bricks.size == 0) {
            greatShown = true;
            listener.onGreat();
        }
    }

    /** Balls keep their speed; Box2D's bounces lose a little of it on corners. */
    public void keepSpeed() {
        // Rescales any velocity that is off by more than 0.001 back to ballSpeed() and keeps its
        // direction: (3, 4) at speed 10 becomes (6, 8). Near-zero velocities are left alone, so
        // there is no division by zero.
        float speed = ballSpeed();
        for (Ball ball : launcher.activeBalls) {
            Body body = ball.getBox2DBody();
            if (body == null) {
                continue;
            }
            com.badlogic.gdx.math.Vector2 v = body.getLinearVelocity();
            float length = v.len();
            if (length > 0.0001f && Math.abs(length - speed) > 0.001f) {
                body.setLinearVelocity(v.x * speed / length, v.y * speed / length);
            }
        }
    }

    public void tickBombs(float delta) {
        // Only a BombExplosionHandler listener is ticked, once per physics step with the fixed
        // STEP.
        if (board.bombListener instanceof BombExplosionHandler) {
            ((BombExplosionHandler) board.bombListener).tick(delta);
        }
    }

    /** A brick hit by a ball; the hits are applied after the step. */
    public void hitBrick(Ball ball, Brick brick) {
        // A brick already at zero hit points takes no more hits and is not queued.
        if (brick.getHitPoints() <= 0) {
            return;
        }
        // A power ball counts double, and DOUBLE_HIT adds one more hit 20% of the time, so one
        // contact gives at most 3 hits.
        int hits = ball.isPowerBall() ? 2 : 1;
        if (specs.hasSkill(BallSkill.DOUBLE_HIT) && w1.MathUtils.random.nextFloat() < 0.2f) {
            hits++;
        }
        for (int i = 0; i < hits; i++) {
            brick.markHit();
        }
        // A brick hit by several balls in one step is queued once but keeps every markHit().
        if (pendingHits.indexOf(brick, true) < 0) {
            pendingHits.add(brick);
        }
    }

    /**
     * Powerups marked remove-next-turn stay on the board and can act on more balls this shot, and
     * endTurn() removes them. EXTRA_BALL, and a skull under SKULL_CRASHER, are removed at once,
     * and the isRemoveNow() check makes them fire only once.
     */
    public void applyPowerup(Ball ball, Powerup powerup) {
        if (powerup.isRemoveNow() || ball.getBox2DBody() == null) {
            return;
        }
        switch (powerup.getPowerupType()) {
            case SPREAD: {
                Body body = ball.getBox2DBody();
                // The angle is 20 to 160 degrees, either up or down, so the new direction is never
                // within 20 degrees of horizontal.
                float angle = w1.MathUtils.random(20f, 160f) * (w1.MathUtils.random.nextBoolean() ? 1 : -1);
                float speed = ballSpeed();
                body.setLinearVelocity(w1.MathUtils.cosDeg(angle) * speed, w1.MathUtils.sinDeg(angle) * speed);
                powerup.markRemoveNextTurn();
                break;
            }
            case EXTRA_BALL:
                extraBalls++;
                powerup.markRemoveNow();
                break;
            case DOUBLE_BALL:
                // Copies never split again, which bounds the number of spawns.
                if (!ball.isReplica()) {
                    pendingSpawns.add(ball);
                }
                powerup.markRemoveNextTurn();
                break;
            case BOUNCER:
                ball.setBouncer(true);
                // DOUBLE_BOUNCE upgrades the bounce state the ball receives.
                ball.setBounceState(specs.hasSkill(BallSkill.DOUBLE_BOUNCE)
                        ? Ball.BallBounceState.DOUBLE_BOUNCER : Ball.BallBounceState.ONE_BOUNCER);
                ballActor.tintBallByType(ball);
                powerup.markRemoveNextTurn();
                break;
            case HORIZONTAL_LASER:
            case VERTICAL_LASER: {
                boolean cross = specs.hasSkill(BallSkill.LASER_CROSS);
                // LASER_CROSS fires both the row and the column, whichever laser was hit.
                if (cross || powerup.getPowerupType() == com.fennorio.onemorebrick.model.PowerupType.HORIZONTAL_LASER) {
                    laserRow(powerup.getRow());
                }
                if (cross || powerup.getPowerupType() == com.fennorio.onemorebrick.model.PowerupType.VERTICAL_LASER) {
                    laserColumn(powerup.getCol());
                }
                powerup.markRemoveNextTurn();
                break;
            }
            case SKULL:
                // Without SKULL_CRASHER the ball is queued for return as if it had reached the
                // floor, and the skull stays on the board.
                if (specs.hasSkill(BallSkill.SKULL_CRASHER)) {
                    powerup.markRemoveNow();
                } else if (pendingRemovals.indexOf(ball, true) < 0) {
                    pendingRemovals.add(ball);
                }
                break;
            case EXPAND:
                // Only a default-sized ball changes size, so EXPAND and SHRINK never stack or undo
                // each other.
                if (ball.getSizeState() == Ball.BallSizeState.DEFAULT) {
                    ball.setSizeState(Ball.BallSizeState.EXPANDED);
                    // Example: radius 0.2 grows to 0.3, while SHRINK below would give 0.12.
                    resizeBall(ball, ball.getBounds().radius * 1.5f);
                }
                powerup.markRemoveNextTurn();
                break;
            case SHRINK:
                if (ball.getSizeState() == Ball.BallSizeState.DEFAULT) {
                    ball.setSizeState(Ball.BallSizeState.SHRUNK);
                    resizeBall(ball, ball.getBounds().radius * 0.6f);
                }
                powerup.markRemoveNextTurn();
                break;
            case POWER_BALL:
                ball.setPowerBall(true);
                ballActor.tintBallByType(ball);
                powerup.markRemoveNextTurn();
                break;
            case GHOST:
                if (ball.getGhostState() == Ball.BallGhostState.DEFAULT) {
                    ball.setGhostState(Ball.BallGhostState.GHOST_READY);
                    ballActor.tintBallByType(ball);
                }
                powerup.markRemoveNextTurn();
                break;
            default:
                // A powerup type with no case throws here, during the physics step.
                throw new IllegalArgumentException("Unhandled powerup type " + powerup.getPowerupType());
        }
    }

    /** Every brick in the row takes one hit. */
    public void laserRow(int row) {
        // Each living brick in the row gets one markHit() and is queued only once, just as
        // hitBrick() queues.
        ballActor.addRowLaser(row);
        for (Brick brick : board.bricks) {
            if (brick.getRow() == row && brick.getHitPoints() > 0) {
                brick.markHit();
                if (pendingHits.indexOf(brick, true) < 0) pendingHits.add(brick);
            }
        }
    }

    /**
     * Works like laserRow(), but for every living brick in the column.
     */
    public void laserColumn(int column) {
        ballActor.addColumnLaser(column);
        for (Brick brick : board.bricks) {
            if (brick.getCol() == column && brick.getHitPoints() > 0) {
                brick.markHit();
                if (pendingHits.indexOf(brick, true) < 0) pendingHits.add(brick);
            }
        }
    }

    public void collectStar(Star star) {
        // Stops a star touched by two balls in one step from being collected twice.
        if (star.isRemoveNow()) {
            return;
        }
        star.markRemoveNow();
        listener.onStarCollected();
    }

    /**
     * Sets both the model's radius and the first fixture's shape, so drawing and collisions agree.
     */
    public void resizeBall(Ball ball, float radius) {
        ball.setRadius(radius);
        ball.getBox2DBody().getFixtureList().get(0).getShape().setRadius(radius);
    }

    /** Double ball: the ball goes on and one copy (two with TRIPLE_BALL) leaves at an angle. */
    public void splitBall(Ball ball) {
        Body body = ball.getBox2DBody();
        if (body == null) {
            return;
        }
        com.badlogic.gdx.math.Vector2 v = body.getLinearVelocity();
        // TRIPLE_BALL makes two copies instead of one.
        int copies = specs.hasSkill(BallSkill.TRIPLE_BALL) ? 2 : 1;
        for (int i = 0; i < copies; i++) {
            Vector2 velocity = new Vector2(v.x, v.y);
            // The first copy turns 0.35 radians (about 20 degrees) one way and the second the same
            // amount the other way; the original ball keeps its velocity.
            velocity.rotateRad(i == 0 ? 0.35f : -0.35f);
            math.Circle bounds = ball.getBounds();
            // Copies start at the ball's position and move at ballSpeed().
            Ball copy = launcher.launchBall(bounds.x, bounds.y, ballSpeed(), velocity);
            copy.markAsReplica();
            ballActor.tintBallByType(copy);
        }
    }

    /**
     * A ball is back: the first real one sets the next launch point; its body goes, and its view slides to
     * the launch point (recalled balls fly there from where they were).
     */
    public void returnBall(Ball ball, boolean recalled) {
        // Each ball returns only once: a ball that is no longer active, because it was queued
        // twice or already recalled, is ignored.
        if (launcher.activeBalls.indexOf(ball, true) < 0) {
            return;
        }
        if (!ball.isReplica() && !firstBallBack) {
            firstBallBack = true;
            // A recalled ball keeps the current launch point. A fallen ball uses its own x,
            // clamped to the board as in spawnBalls().
            float x = recalled ? launcher.launchPosition.x : ball.getBounds().x;
            float radius = ballRadius();
            x = Math.max(board.boardBounds.x + radius, Math.min(board.boardBounds.x + board.boardBounds.width - radius, x));
            launcher.aimPosition.set(new w1.Vector2(x, board.boardBounds.y + radius));
            ballActor.ballOutline.setPosition(x - radius, board.boardBounds.y);
            ballActor.ballOutline.visible = true;
            launcher.armed = true;
        }
        // The ball leaves activeBalls before the handler calls and then goes back to the pool, so
        // it may be reused after this call.
        launcher.activeBalls.removeValue(ball, true);
        ballChangeHandler.changed(ball, recalled);
        ballChangeHandler.removeBall(ball, false);
        launcher.ballPool.free(ball);
    }

    /** All balls are back: the turn's items go, the mode decides what comes next, then a new shot. */
    public void endTurn() {
        // Ends the turn: flags and toggles go off, and the aim falls back to the launch point if
        // no real ball came back.
        shooting = false;
        finished = true;
        state = STATE_TURN_END;
        listener.onFastForwardEnd();
        listener.onFastForwardToggled(false);
        listener.onMagnetToggled(false);
        if (!firstBallBack) {
            launcher.aimPosition.set(launcher.launchPosition);
            launcher.armed = true;
        }
        // Powerups used this shot are removed now, and untouched ones stay.
        for (Powerup powerup : board.powerups) {
            if (powerup.isRemoveNextTurn()) {
                powerup.markRemoveNow();
            }
        }
        board.removeDeadItems(board.powerups);
        // Example: 5 balls and 2 EXTRA_BALL pickups make 7 balls for the next shot.
        launcher.shotLimiter.setTotal(launcher.shotLimiter.checkedValue(1) + extraBalls);
        extraBalls = 0;
        launcher.reset(false);
        // The mode may end the run here; endGame() then sets STATE_OVER and no new shot is
        // prepared.
        onTurnFinished();
        if (state == STATE_OVER) {
            return;
        }
        launcher.prepareLaunch();
        ballActor.ballOutline.visible = false;
        setReady();
        listener.onTurnEnd();
    }

    /** Ends the run now (quit from the pause menu). */
    public void finish(boolean quit) {
        // Does nothing once the run is over; otherwise it clears the launcher and ends the run as
        // a loss.
        if (state == STATE_OVER) {
            return;
        }
        launcher.reset(true);
        // quit is passed on as isGameOver.
        endGame(false, quit);
    }

    /**
     * Marks the run over and tells the listener, in this order: the toggles go off, then
     * onRunEnded() with the destroyed-brick count, then onGameEnd().
     */
    public void endGame(boolean success, boolean isGameOver) {
        state = STATE_OVER;
        shooting = false;
        ballActor.active = true;
        // The robot shows EXCITED on success and DEAD otherwise.
        robot.setState(success ? Robot.RobotState.EXCITED : Robot.RobotState.DEAD);
        listener.onFastForwardEnd();
        listener.onFastForwardToggled(false);
        listener.onMagnetToggled(false);
        listener.onRunEnded(destroyedBricks, success, isGameOver);
        listener.onGameEnd(success);
    }

    /** The aim is armed: the robot aims (AimController has set its state). */
    public void onAimStarted() {
    }

    /**
     * An empty hook for subclasses.
     */
    public void onAimCancelled() {
    }

    /** The first ball of a shot is about to leave. */
    protected void onShotStarted() {
    }

    /** The mode's rules between two shots (new row, win or loss...). */
    protected abstract void onTurnFinished();

    /** The aim controller's listener: it reaches the world through scene. */
    public static final class AimHandler implements AimController.Listener {
        public final GameWorld scene;

        public AimHandler(GameWorld scene) {
            this.scene = scene;
        }
    }
}
