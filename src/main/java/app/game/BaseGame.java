package app.game;

import com.fennorio.onemorebrick.model.BallSpecs;

/** The world under the name the challenge screen's teardown uses (see GameWorld). */
public abstract class BaseGame extends GameScene {
    protected BaseGame(MainGame main, BallSpecs specs) {
        super(main, specs);
    }
}
