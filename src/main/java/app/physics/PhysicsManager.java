package app.physics;

import com.badlogic.gdx.physics.box2d.World;

/** The physics helper under the name the board uses (see physics.PhysicsWorld). */
public class PhysicsManager extends physics.PhysicsWorld {
    public PhysicsManager(World world) {
        super(world);
    }
}
