package j1;

/**
 * Stand-in for libGDX's Batch. There is no GL here: drawing calls only keep
 * the colour and blend state.
 */
public class Batch {
    public final i1.Color color = new i1.Color(1, 1, 1, 1);
    public int blendSrc = 770, blendDst = 771;
    public boolean drawing;
    public final com.badlogic.gdx.math.Matrix4 projection = new com.badlogic.gdx.math.Matrix4();
    public final com.badlogic.gdx.math.Matrix4 transform = new com.badlogic.gdx.math.Matrix4();
    public int drawCalls;

    /** setColor(r, g, b, a) */
    public void setColor(float r, float g, float b, float a) {
        color.set(r, g, b, a);
    }

    /** setColor(color) */
    public void setColor(i1.Color tint) {
        color.set(tint);
    }

    /** setBlendFunction */
    public void setBlendFunction(int src, int dst) {
        blendSrc = src;
        blendDst = dst;
    }

    public void begin() {
        // There is no state check; libGDX's SpriteBatch throws IllegalStateException on begin
        // while drawing, or on end while not drawing.
        drawing = true;
    }

    public void end() {
        drawing = false;
    }

    public void setProjectionMatrix(com.badlogic.gdx.math.Matrix4 matrix) {
        projection.set(matrix);
    }

    public void setTransformMatrix(com.badlogic.gdx.math.Matrix4 matrix) {
        transform.set(matrix);
    }

    /** Any draw of a region: counted, nothing is rendered. */
    public void draw(Object region, float x, float y, float width, float height) {
        // This counts even outside begin and end; libGDX's SpriteBatch throws
        // IllegalStateException there.
        drawCalls++;
    }

    public void dispose() {
    }
}
