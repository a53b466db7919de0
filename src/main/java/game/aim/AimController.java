/*
 * Turns touch input into a clamped aim vector, arms the shot when that vector is long enough and
 * points between 10 and 170 degrees, and locks the aim once it has stayed armed for more than a
 * second. dragTo and updateTouch rebuild aimVector from the touch according to the control mode,
 * and updateAim then clamps it and drives the aim line, robot pose and glow on the scene.
 * updateCharge is fed the elapsed frame time and counts charge time, and fire turns a chosen angle
 * into the launcher velocity. All scene access goes through listener cast to GameWorld.AimHandler,
 * so listener must be of that type.
 */
package game.aim;

import androidx.lifecycle.Gdx;

import app.game.BallLauncher;
import app.game.GameAssets;
import app.game.GameWorld;
import app.game.BallActor;

import app.quaviza.DottedLine;
import b2.Actions;
import f1.ActivityInputHandler;
import robot.RobotView;

import com.fennorio.onemorebrick.model.Controls;
import com.fennorio.onemorebrick.model.Robot;

import com.badlogic.gdx.math.MathUtils;
import math.Vector2;

/** Handles user aiming touches and converts them to aim vector */
public final class AimController {

    /**
     * Unit vectors at 10 and 170 degrees; updateAim snaps near-horizontal aims onto these while
     * keeping the aim's original length.
     */
    public static final Vector2 LOW_LIMIT = new Vector2(MathUtils.cosDeg(10.0F), MathUtils.sinDeg(10.0F));
    public static final Vector2 HIGH_LIMIT = new Vector2(MathUtils.cosDeg(170.0F), MathUtils.sinDeg(170.0F));
    public Controls controls;
    /**
     * Current aim direction and length, rebuilt from touches and then clamped in place by
     * updateAim.
     */
    public final Vector2 aimVector;

    /** Last drag position, kept while the aim is locked */
    public final Vector2 touchOrigin;
    /** Offset of touch from origin */
    public final Vector2 dragOffset;

    /**
     * Temporary vector; dragTo's first control mode copies the previous touch into it, and
     * updateAim places the glow at its coordinates.
     */
    public final Vector2 scratch;

    /**
     * Touch position from the previous updateTouch call; it is written after the aim update, so
     * the touch-mode aim adds the previous position to the current one.
     */
    public final Vector2 lastTouch;

    /** Time in seconds how long user has been charging the shot */
    public float chargeTime;

    /**
     * Set by updateCharge after more than a second of charge; while it is set, dragTo ignores
     * small drags and only unlocks once the finger moves more than 0.4 from touchOrigin.
     */
    public boolean aimLocked;

    /**
     * True while the last updateAim found an aim that was long enough and inside the 10 to 170
     * degree range.
     */
    public boolean armed;

    /** Listener for aiming events */
    public Listener listener;

    public AimController(Controls controls) {
        this.controls = controls;
        aimVector = new Vector2();
        touchOrigin = new Vector2();
        dragOffset = new Vector2();
        scratch = new Vector2();
        lastTouch = new Vector2();
        chargeTime = 0.0F;
    }

    /** Update latest touch position internally */
    public final void updateTouch(Vector2 relativeTouch) {
        // Update aim if a pointer is down
        if (armed) {
            boolean pointerDown = false;
            ActivityInputHandler input = (ActivityInputHandler) Gdx.input;
            // Reads the pointer flags while holding the input handler's monitor; with multitouch
            // any of the first 20 pointers counts, otherwise only pointer 0.
            synchronized (input) {
                if (input.hasMultitouch) {
                    for (int pointer = 0; pointer < 20; pointer++) {
                        if (input.touched[pointer]) {
                            pointerDown = true;
                            break;
                        }
                    }
                }
                if (!pointerDown) {
                    pointerDown = input.touched[0];
                }
            }
            if (pointerDown) {
                if (controls == Controls.TOUCH) {
                    aimVector.set(lastTouch);
                    aimVector.add(relativeTouch);
                }
                updateAim(true);
            }
        }
        // Update here regardless of controls
        lastTouch.x = relativeTouch.x;
        lastTouch.y = relativeTouch.y;
    }

    /**
     * Example: angle 90 turns the unit vector (1, 0) into (0, 1), which is then scaled to the
     * scene's ball speed.
     */
    public final void fire(float angle) {
        // Assumes listener is a GameWorld.AimHandler.
        GameWorld scene = ((GameWorld.AimHandler) listener).scene;
        scene.state = GameWorld.STATE_SHOOTING;
        scene.ballActor.hideAim(scene.effectsEnabled);
        scene.ballActor.setAimHighlight(false);
        BallLauncher launcher = scene.launcher;
        Vector2 velocity = launcher.velocity;
        velocity.x = 1.0F;
        velocity.y = 0.0F;
        // Degrees to radians
        velocity.rotateRad(0.017453292F * angle);
        velocity.setLength(scene.ballSpeed());
        scene.robot.setState(Robot.RobotState.SHOOTING);
        scene.ballActor.robotView.aimAngle = angle;
        scene.statistics.onShot();
    }

    public final void dragTo(float x, float y, boolean triggerChanges) {
        if (!aimLocked) {
            touchOrigin.x = x;
            touchOrigin.y = y;
            chargeTime = 0.0F;
            // Each control mode builds aimVector differently: mode 0 adds the previous touch to
            // the drag point, mode 1 subtracts the drag point from scratch, and mode 2 subtracts
            // scratch from the drag point, which it also stores in dragOffset.
            switch (controls.ordinal()) {
                case 0:
                    scratch.copyFrom(lastTouch);
                    aimVector.x = x;
                    aimVector.y = y;
                    aimVector.add(scratch);
                    break;

                case 1:
                    aimVector.copyFrom(scratch);
                    aimVector.x -= x;
                    aimVector.y -= y;
                    break;

                case 2:
                    dragOffset.x = x;
                    dragOffset.y = y;
                    aimVector.x = dragOffset.x;
                    aimVector.y = dragOffset.y;
                    aimVector.sub(scratch);
                    break;

                default:
                    throw new IllegalArgumentException(
                            "Unhandled controls " + controls);
            }
            updateAim(triggerChanges);
        } else {
            // Example: with the origin at (1, 1), a drag to (1.3, 1.3) gives an offset of about
            // 0.42, which is above 0.4, so the lock is released and charging restarts from zero.
            dragOffset.copyFrom(touchOrigin);
            dragOffset.x -= x;
            dragOffset.y -= y;
            if (dragOffset.getLength() > 0.4F) {
                aimLocked = false;
                if (listener != null) {
                    ((GameWorld.AimHandler) listener).scene.ballActor.setAimHighlight(false);
                }
                chargeTime = 0.0F;
            }
        }
    }

    public final void updateAim(boolean triggerChangeAndStartAiming) {
        float angle = aimVector.getAngle();
        final float length = aimVector.getLength();
        // Example: an aim at 5 degrees with length 2 becomes LOW_LIMIT scaled to 2 and is treated
        // as 10 degrees, while an aim pointing straight down stays unclamped and fails the range
        // check below.
        if (angle < 10.0F && angle > -10.0F) {
            aimVector.copyFrom(LOW_LIMIT);
            aimVector.setLength(length);
            angle = 10.0F;
        } else if (angle > 170.0F && angle < 190.0F) {
            aimVector.copyFrom(HIGH_LIMIT);
            aimVector.setLength(length);
            angle = 170.0F;
        }
        // Both branches update armed, but the scene effects run only when the caller asks for them
        // and a listener is set.
        if (length > controls.getMinLength() && angle <= 170.0F && angle >= 10.0F) {
            armed = true;
            if (triggerChangeAndStartAiming && listener != null) {
                float touchX = scratch.x;
                float touchY = scratch.y;
                GameWorld scene = ((GameWorld.AimHandler) listener).scene;
                scene.robot.setState(Robot.RobotState.AIMING);
                BallActor view = scene.ballActor;
                boolean effectsEnabled = scene.effectsEnabled;
                DottedLine aimGuide = view.aimLine;
                aimGuide.visible = true;
                aimGuide.setRotation(angle);
                aimGuide.setPhase(length);
                RobotView robotView = view.robotView;
                robotView.aimAngle = angle;
                robotView.rotateTo(angle, true);
                if (effectsEnabled) {
                    c2.Image glow = view.glowSprite;
                    // Only show the glow if it is not already on screen
                    if (glow.parent == null) {
                        glow.setPosition(touchX - glow.width / 2.0F, touchY - glow.height / 2.0F);
                        view.overlayGroup.addActor(glow);
                        // The glow starts at a fifth of its size and grows to full size over 0.1
                        // seconds.
                        glow.setScale(0.2F);
                        glow.addAction(Actions.scaleTo(1.0F, 1.0F, 0.1F, null));
                    }
                }
                scene.onAimStarted();
            }
        } else {
            armed = false;
            if (triggerChangeAndStartAiming && listener != null) {
                GameWorld scene = ((GameWorld.AimHandler) listener).scene;
                scene.robot.setState(Robot.RobotState.IDLE);
                scene.ballActor.hideAim(scene.effectsEnabled);
                scene.onAimCancelled();
            }
        }
    }

    public final void updateCharge(float delta) {
        // Charging/locking
        if (armed && !aimLocked) {
            chargeTime += delta;

            // Locking happens only once, because after aimLocked is set the outer check stops
            // further accumulation until dragTo releases the lock and zeroes chargeTime. listener
            // is used here without a null check, so it must be set before charging.
            if (chargeTime > 1.0F) {
                aimLocked = true;
                GameWorld scene = ((GameWorld.AimHandler) listener).scene;
                scene.sounds.play(GameAssets.SoundEffect.CLICK);
                scene.ballActor.setAimHighlight(true);
            }
        }
    }

    /** Receiver of aiming events */
    public interface Listener {
    }
}
