package u1;

/**
 * Stand-in for libGDX's ShapeRenderer (no GL here, so nothing is drawn): the projection matrix's c
 * is set. lines counts the lines drawn in the last begin/end.
 */
public class ShapeRenderer {
    public final Matrix projectionMatrix = new Matrix();
    public boolean matrixDirty;
    public final i1.Color color = new i1.Color(1, 1, 1, 1);
    public int shapeType, lines;

    /** begin(shapeType) (an unboxed ShapeType: 2 is Line) */
    public void begin(int shapeType) {
        this.shapeType = shapeType;
        lines = 0;
    }

    /** line */
    public void line(float x1, float y1, float x2, float y2) {
        // Only counts the line; libGDX's line draws it and throws when begin was not called first.
        lines++;
    }

    /** end */
    public void end() {
        shapeType = 0;
    }

    /** Stand-in for Matrix4 as the renderer's field: c is set. */
    public static final class Matrix extends com.badlogic.gdx.math.Matrix4 {
        public Matrix c(com.badlogic.gdx.math.Matrix4 matrix) {
            set(matrix);
            return this;
        }
    }
}
