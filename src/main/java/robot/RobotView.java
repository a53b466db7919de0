/*
 * An actor that draws the robot's body region and follows the aim: rotateTo turns it, act
 * recolours it when the robot's state changes, and draw renders it.
 */
package robot;

import app.skeleton.SkeletonModel;

import com.fennorio.onemorebrick.model.Robot;

/**
 * The robot at the launch point: its body (the skeleton atlas's first region) centred on the actor's x with
 * its feet at y, turned towards the aim. Its state colours it: grey when dead.
 */
public class RobotView extends a2.Actor {
    public static final float WIDTH = 1.0240741f, HEIGHT = 1.3935184f;

    public final Robot robot;
    public final d2.Drawable body;
    /** The aim angle in degrees (90 is straight up). */
    public float aimAngle = 90f;
    /** Charge of the aim lock, 0 to 1. */
    public float progress;

    public RobotView(SkeletonModel skeleton, Robot robot) {
        this.robot = robot;
        // Without a skeleton or any atlas region, body stays null and draw returns at once.
        this.body = skeleton != null && !skeleton.atlas.regions.isEmpty()
                ? new d2.RegionDrawable(skeleton.atlas.regions.get(0), null) : null;
        touchable = 2;
        setSize(WIDTH, HEIGHT);
        // Rotation is about the bottom centre, since draw passes originX with a zero y origin.
        originX = WIDTH / 2f;
    }

    /** Turns towards the aim: the body leans by the angle's offset from straight up. */
    public void rotateTo(float angle, boolean animate) {
        aimAngle = angle;
        // Drops a running turn, so two rotateBy actions never add up.
        clearActions();
        // One sixth of the offset from straight up: an aim of 30 degrees gives a lean of 10, so
        // rotation becomes -10.
        float lean = (90f - angle) / 6f;
        if (animate) {
            // Rotates by the difference from the current rotation, ending at -lean after 0.1
            // seconds.
            addAction(b2.Actions.rotateBy(-lean - rotation, 0.1f, null));
        } else {
            setRotation(-lean);
        }
    }

    public void setProgress(float progress, boolean animate) {
        this.progress = progress;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (robot.isStateChanged()) {
            // Cleared first, so the recolouring runs once per change.
            robot.clearStateChanged();
            if (robot.getState() == Robot.RobotState.DEAD) {
                s.set(0.5f, 0.5f, 0.5f, 1f);
            } else {
                s.set(1f, 1f, 1f, 1f);
            }
            if (robot.getState() == Robot.RobotState.IDLE) {
                setRotation(0f);
            }
        }
    }

    @Override
    public void draw(j1.Batch batch, float parentAlpha) {
        if (body == null) {
            return;
        }
        batch.setColor(s.r, s.g, s.b, s.a * parentAlpha);
        ((d2.TransformDrawable) body).draw(batch, x - width / 2f, y, originX, 0f, width, height, scaleX, scaleY, rotation);
    }
}
