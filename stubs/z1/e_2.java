package z1;

/**
 * Stand-in for Box2D's FixtureDef under its shrunk name: a shape, b friction, c restitution, d density,
 * e sensor, f filter (a category bits, b mask bits, c group); b() makes the real FixtureDef.
 */
public class e_2 {
    public com.badlogic.gdx.physics.box2d.Shape a;
    public float b = 0.2f;
    public float c;
    public float d;
    public boolean e;
    public final a_2 f = new a_2();

    public com.badlogic.gdx.physics.box2d.FixtureDef b() {
        com.badlogic.gdx.physics.box2d.FixtureDef def = new com.badlogic.gdx.physics.box2d.FixtureDef();
        def.shape = a;
        def.friction = b;
        def.restitution = c;
        def.density = d;
        def.isSensor = e;
        def.filter.categoryBits = f.a;
        def.filter.maskBits = f.b;
        def.filter.groupIndex = f.c;
        return def;
    }

    /** Stand-in for Box2D's Filter. */
    public static class a_2 {
        public short a = 1;
        public short b = -1;
        public short c;
    }
}
