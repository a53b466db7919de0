/*
 * Gathers fixtures for one body across calls, then build creates the body in the given world and
 * resets the builder for the next one. The two lists are parallel: fixture i gets user data i, so
 * anything that adds to them directly must add one of each.
 */
package physics;

import app.util.Array;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Collects a body definition, its fixtures and their user data, then builds the body and starts over. The
 * first user data is also the body's.
 */
public class BodyBuilder {
    public final BodyDef bodyDef = new BodyDef();
    public final Array<FixtureDef> fixtureDefs = new Array<>();
    public final Array<Object> userData = new Array<>();

    public BodyBuilder setPosition(float x, float y) {
        bodyDef.position.set(x, y);
        return this;
    }

    /** Adds the fixture definition with the given user data. */
    public final void addFixture(FixtureDef def, Object data) {
        fixtureDefs.add(def);
        userData.add(data);
    }

    public Body build(World world) {
        Body body = world.createBody(bodyDef);
        for (int i = 0; i < fixtureDefs.size; i++) {
            Fixture fixture = body.createFixture(fixtureDefs.get(i));
            fixture.setUserData(userData.get(i));
        }
        // With no fixtures, the body keeps no user data.
        if (userData.size > 0) {
            body.setUserData(userData.get(0));
        }
        fixtureDefs.clear();
        userData.clear();
        // Only type, bullet, angle and position are reset; other BodyDef fields a caller set carry
        // over to the next body.
        bodyDef.type = BodyDef.BodyType.StaticBody;
        bodyDef.bullet = false;
        bodyDef.angle = 0;
        bodyDef.position.set(0, 0);
        return body;
    }
}
