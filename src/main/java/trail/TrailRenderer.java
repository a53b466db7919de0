/*
 * Stores trail vertices for drawing: addVertex takes a pooled vertex, fills it, appends it to the
 * primary list and notes its ball index. The direction, normal, join and miter vectors are shared
 * scratch space kept as fields.
 */
package trail;

import com.badlogic.gdx.utils.Pool;

/**
 * The vertices of the balls' trails (BallActor.updateTrails rebuilds them every frame): for each ball a
 * strip of vertex pairs along its past positions, with the texture coordinate across the strip (u), the
 * strip width and the ball's index (its colour is in colors).
 */
public class TrailRenderer {
    public final Settings settings = new Settings();
    public final TrailStyle style;
    /** Ball index to colour. */
    public final e2.IntMap<i1.Color> colors = new e2.IntMap<>();
    /** The ball indices that have vertices. */
    public final e2.IntSet indices = new e2.IntSet();
    /** The strip vertices, in order; secondaryVertices is kept for a second strip and is cleared with it. */
    public final app.util.Array<Vertex> primaryVertices = new app.util.Array<>();
    public final app.util.Array<Vertex> secondaryVertices = new app.util.Array<>();
    /**
     * Hands out recycled vertices and creates new ones only when it has none free.
     */
    public final Pool<Vertex> pool = new Pool<Vertex>() {
        @Override
        protected Vertex newObject() {
            return new Vertex();
        }
    };
    /**
     * TrailActor draws nothing while this is below 3; addVertex does not change it.
     */
    public int vertexCount;
    /**
     * Shared scratch vectors, reused so that no new ones are allocated per computation.
     */
    public final w1.Vector2 direction = new w1.Vector2(), nextDirection = new w1.Vector2(), normal = new w1.Vector2(),
            join = new w1.Vector2(), miter = new w1.Vector2(), offset = new w1.Vector2(), point = new w1.Vector2(),
            prevDirection = new w1.Vector2(), prevJoin = new w1.Vector2(), prevMiter = new w1.Vector2();

    public TrailRenderer(TrailStyle style) {
        this.style = style;
    }

    public void addVertex(float x, float y, float u, float width, int ball) {
        Vertex vertex = pool.obtain();
        vertex.x = x;
        vertex.y = y;
        vertex.u = u;
        vertex.width = width;
        vertex.ball = ball;
        primaryVertices.add(vertex);
        // A set, so a ball with many vertices is listed once.
        indices.add(ball);
    }

    public static final class Settings {
        /** How many balls at most get a trail. */
        public int maxTrails = 64;
    }

    public static final class Vertex {
        public float x, y, u, width;
        public int ball;
    }
}
