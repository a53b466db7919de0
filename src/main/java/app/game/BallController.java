package app.game;

import com.fennorio.onemorebrick.model.Ball;

/** Balls coming back to the launcher. */
public final class BallController {
    /** Told when a ball is back; the launcher reaches the world through it. */
    public interface ChangeListener extends BallLauncher.WorldHolder {
        void changed(Ball newBall, boolean souped);
    }
}
