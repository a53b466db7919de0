/*
 * Pool whose newObject creates a PooledSprite linked back to view.sixRadiusPool and drawn with the
 * DEFAULT ball image at RadiusUpgrade.SIX.
 */
package app.game;

import app.quaviza.PooledSprite;

import com.fennorio.onemorebrick.model.BallType;
import com.fennorio.onemorebrick.model.RadiusUpgrade;

import app.util.b0_2;

public final class SixRadiusBallPool extends b0_2 {
    public final BallActor view;

    public SixRadiusBallPool(BallActor view) {
        this.view = view;
    }

    @Override
    public final Object newObject() {
        a2.Actor ball= new PooledSprite(view.sixRadiusPool,
                view.assets.getBallDrawable(BallType.DEFAULT, RadiusUpgrade.SIX));
        ball.touchable = 2;
        return ball;
    }
}
