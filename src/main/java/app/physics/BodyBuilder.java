package app.physics;

import com.badlogic.gdx.physics.box2d.FixtureDef;

/** The body builder under the name the board uses, with its two calls (see physics.BodyBuilder). */
public class BodyBuilder extends physics.BodyBuilder {
    public final BodyBuilder setPosition(float x, float y) {
        position(x, y);
        return this;
    }

    /** Adds the fixture definition with the given user data. */
    public final void addFixture(FixtureDef def, Object data) {
        fixtureDefs.b(def);
        userData.b(data);
    }
}
