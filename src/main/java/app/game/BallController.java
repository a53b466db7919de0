/*
 * Declares the callback through which a returned ball and its souped flag are reported.
 */
package app.game;

import com.fennorio.onemorebrick.model.Ball;

/** Balls coming back to the launcher. */
public final class BallController {
    /** Told when a ball is back. */
    public interface ChangeListener {
        void changed(Ball newBall, boolean souped);
    }
}
