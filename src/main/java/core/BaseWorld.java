package core;

import app.game.MainGame;

import com.fennorio.onemorebrick.model.BallSpecs;

/** The world under the name the classic screen's teardown uses (see app.game.GameWorld). */
public abstract class BaseWorld extends app.game.BaseGame {
    protected BaseWorld(MainGame main, BallSpecs specs) {
        super(main, specs);
    }
}
