/*
 * Hides the ball actor's aim line, puts the robot into IDLE and sets robotReset on the world; the
 * recall itself is left to the code that reads robotReset.
 */
package app.screens;

import app.game.GameAssets;
import app.quaviza.ToggleButton;

import com.fennorio.onemorebrick.model.Robot;

/** The magnet button: the balls in flight come back to the robot. */
public final class MagnetCallback implements ToggleButton.Callback {
    public final GameScreen screen;

    public MagnetCallback(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick() {
        screen.sounds.play(GameAssets.SoundEffect.CLICK);
        screen.game.ballActor.aimLine.visible = false;
        screen.game.robot.setState(Robot.RobotState.IDLE);
        screen.game.robotReset = true;
    }
}
