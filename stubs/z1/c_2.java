package z1;

/** Stand-in for Box2D's ContactListener under its shrunk name: it is the real interface. */
public interface c_2 extends com.badlogic.gdx.physics.box2d.ContactListener {
}
