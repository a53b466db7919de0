package app.game;

import com.fennorio.onemorebrick.model.BallSpecs;

/** The world under the name its listeners (bricks, contacts, touches, returning balls) use (see GameWorld). */
public abstract class GameScreen extends core.BaseWorld {
    protected GameScreen(MainGame main, BallSpecs specs) {
        super(main, specs);
    }
}
