/*
 * Turns board items into static Box2D bodies, each with one fixture and the item as user data, and
 * hands the body back to the item. Every helper goes through staticBody, which reuses the shared
 * BodyBuilder, so these calls must not interleave with other use of that builder. Each static
 * category's mask holds only BALL, so static bodies collide with balls alone, while balls collide
 * with all three.
 */
package physics;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.fennorio.onemorebrick.model.BoardItem;
import com.fennorio.onemorebrick.model.Brick;
import com.fennorio.onemorebrick.model.Wall;

/**
 * The Box2D world and the helpers that put the board's walls, bricks and collectibles in it. Collision
 * categories: walls 1, bricks 2, balls 4, collectibles 8 (sensors); only balls meet the others.
 */
public class PhysicsWorld {
    public static final short WALL = 1, BRICK = 2, BALL = 4, COLLECTIBLE = 8;

    public World world;
    /** The ball fixture the launcher shares (its shape is set per ball). */
    public final FixtureDef fixtureDef = new FixtureDef();
    public final BodyBuilder bodyBuilder = new BodyBuilder();
    /** The square brick fixture the board fills in. */
    public final FixtureDef brickFixture = new FixtureDef();

    public PhysicsWorld(World world) {
        this.world = world;
        // Restitution 1 and friction 0 keep a ball's speed through every bounce.
        fixtureDef.restitution = 1f;
        fixtureDef.friction = 0f;
        fixtureDef.density = 1f;
        fixtureDef.filter.categoryBits = BALL;
        fixtureDef.filter.maskBits = WALL | BRICK | COLLECTIBLE;
    }

    /** A wall whose lower left corner is at (x, y). */
    public final void addWall(Wall wall, float x, float y) {
        PolygonShape box = new PolygonShape();
        box.setAsBox(wall.getWidth() / 2f, wall.getHeight() / 2f);
        // Box2D boxes take half extents and are placed by their centre, so the corner (x, y) is
        // shifted by half the size: a 1 by 0.5 wall at (2, 3) is centred at (2.5, 3.25).
        wall.setBody(staticBody(box, WALL, false, wall, x + wall.getWidth() / 2f, y + wall.getHeight() / 2f, 0));
    }

    public final void addCircleBrick(Brick brick, float radius, float x, float y) {
        CircleShape circle = new CircleShape();
        circle.setRadius(radius);
        brick.setBody(staticBody(circle, BRICK, false, brick, x, y, 0));
    }

    /** A right triangle filling the lower left half of the 0.93 cell, turned by angle (radians) about its centre. */
    public final void addTriangleBrick(Brick brick, float angle, float x, float y) {
        float h = Brick.BRICK_SIZE / 2f;
        PolygonShape triangle = new PolygonShape();
        // Corners bottom left, bottom right, top left around the cell centre, in the
        // counter-clockwise order Box2D polygons need.
        triangle.set(new float[]{-h, -h, h, -h, -h, h});
        brick.setBody(staticBody(triangle, BRICK, false, brick, x, y, angle));
    }

    /** Powerups and stars: sensors the balls pass through. */
    public final void addCollectible(BoardItem item, float x, float y) {
        CircleShape circle = new CircleShape();
        circle.setRadius(item.getWidth() / 2f);
        item.setBody(staticBody(circle, COLLECTIBLE, true, item, x, y, 0));
    }

    public final Body staticBody(com.badlogic.gdx.physics.box2d.Shape shape, short category, boolean sensor,
                                 Object data, float x, float y, float angle) {
        FixtureDef def = new FixtureDef();
        def.shape = shape;
        def.restitution = 1f;
        def.friction = 0f;
        def.isSensor = sensor;
        def.filter.categoryBits = category;
        def.filter.maskBits = BALL;
        bodyBuilder.setPosition(x, y);
        bodyBuilder.bodyDef.angle = angle;
        // Added straight to the builder's parallel lists, one fixture and one user data, which is
        // the pairing addFixture keeps.
        bodyBuilder.fixtureDefs.add(def);
        bodyBuilder.userData.add(data);
        Body body = bodyBuilder.build(world);
        // The created fixture no longer needs this shape object, so its native memory is freed
        // here and the shape must not be used again.
        shape.dispose();
        return body;
    }
}
