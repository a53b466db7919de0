/*
 * Supplies laser-bar sprites on demand: whenever the pool base needs a fresh object, newObject()
 * builds one from the green ball region under the view's laserBarPool group, with touchable 2.
 */
package app.game;

import app.quaviza.PooledSprite;

import app.util.b0_2;

/**
 * Builds colored ball sprites parented to laserBarPool. The value 10 is passed to the pool base.
 */
public final class LaserBarPool extends b0_2 {
    public final BallActor view;

    public LaserBarPool(BallActor view) {
        super(10);
        this.view = view;
    }

    @Override
    public final Object newObject() {
        a2.Actor ball = new PooledSprite(view.laserBarPool, view.assets.getColoredBallRegion(i1.Color.GREEN));
        ball.touchable = 2;
        return ball;
    }
}
