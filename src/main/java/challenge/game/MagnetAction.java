/*
 * Click handler for the magnet button. It plays the click sound, then uses the screen's world to
 * stop aiming and idle the robot, and sets robotReset for the world to act on.
 */
package challenge.game;

import app.quaviza.ToggleButton;
import app.game.GameAssets;
import app.game.GameWorld;
import com.fennorio.onemorebrick.model.Robot;

public final class MagnetAction
  implements ToggleButton.Callback {
  public final ChallengeScreen owner;

  public MagnetAction(ChallengeScreen owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick() {
    owner.sounds.play(GameAssets.SoundEffect.CLICK);
    GameWorld world = owner.world;
    // Hides the trajectory and sets the robot to IDLE before raising robotReset.
    world.ballActor.aimLine.visible = false;
    world.robot.setState(Robot.RobotState.IDLE);
    world.robotReset = true;
  }
}
