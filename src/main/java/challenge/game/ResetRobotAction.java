package challenge.game;

import app.quaviza.ToggleButton;
import app.game.GameAssets;
import app.game.GameWorld;
import com.fennorio.onemorebrick.model.Robot;

public final class ResetRobotAction
  implements ToggleButton.Callback {
  public final ChallengeScreen owner;

  public ResetRobotAction(ChallengeScreen owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick() {
    ChallengeScreen screen = this.owner;
    screen.events.play(GameAssets.SoundEffect.CLICK);
    GameWorld game = screen.world;
    // Hides the trajectory and sets the robot to IDLE before raising robotReset.
    game.ballActor.aimLine.h = false;
    Robot robot = game.robot;
    Robot.RobotState state = Robot.RobotState.IDLE;
    robot.setState(state);
    game.robotReset = true;
  }
}
