package app.game;

import com.fennorio.onemorebrick.model.BallSpecs;

import game.aim.AimController;

/** The world under the name the aim controller uses (see GameWorld). */
public abstract class GameScene extends GameWorld {
    protected GameScene(MainGame main, BallSpecs specs) {
        super(main, specs);
    }

    /** The aim controller's listener: it reaches the world through scene. */
    public static final class AimHandler implements AimController.Listener {
        public final GameScene scene;

        public AimHandler(GameScene scene) {
            this.scene = scene;
        }
    }
}
