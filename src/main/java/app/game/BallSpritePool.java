/*
 * Makes ball sprites for a BallActor. Each sprite is drawn with the skin and radius upgrade from
 * the pool's specs and is handed the view's ballSpritePool.
 */
package app.game;

import app.quaviza.PooledSprite;

import com.fennorio.onemorebrick.model.BallSpecs;
import com.fennorio.onemorebrick.model.BallType;
import com.fennorio.onemorebrick.model.RadiusUpgrade;

import app.util.b0_2;

/**
 * Every sprite uses the skin and radius from the specs given at construction. A different ball
 * therefore needs a new pool. The value 40 is passed to the pool base.
 */
public final class BallSpritePool extends b0_2 {
    public final BallActor view;
    public final BallSpecs specs;

    public BallSpritePool(BallActor view, BallSpecs specs) {
        super(40);
        this.view = view;
        this.specs = specs;
    }

    @Override
    public final Object newObject() {
        // The specs are read each time a sprite is created; nothing is cached between creations.
        BallType type = specs.getSkin();
        RadiusUpgrade upgrade = specs.getRadiusUpgrade();
        a2.Actor ball = new PooledSprite(view.ballSpritePool, view.assets.getBallDrawable(type, upgrade));
        ball.touchable = 2;
        return ball;
    }
}
