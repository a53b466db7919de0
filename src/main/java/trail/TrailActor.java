/*
 * An actor that paints each primary trail vertex as a square of the trail texture, tinted with the
 * colour stored for that vertex's ball.
 */
package trail;

/**
 * Draws the trails the renderer holds, with the trail texture and each ball's colour, through the immediate
 * renderer (nothing is drawn without one).
 */
public class TrailActor extends a2.Actor {
    public final TrailRenderer trail;
    public final app.gl.ImmediateModeRenderer renderer;
    public final i1.OrthographicCamera camera;
    public final i1.Texture texture;

    public TrailActor(TrailRenderer trail, app.gl.ImmediateModeRenderer renderer, i1.OrthographicCamera camera, i1.Texture texture) {
        this.trail = trail;
        this.renderer = renderer;
        this.camera = camera;
        this.texture = texture;
        touchable = 2;
    }

    @Override
    public void draw(j1.Batch batch, float parentAlpha) {
        // Fewer than three vertices draw nothing, judged by vertexCount rather than by the list
        // size.
        if (renderer == null || trail.vertexCount < 3) {
            return;
        }
        for (int i = 0; i < trail.primaryVertices.size; i++) {
            TrailRenderer.Vertex vertex = trail.primaryVertices.get(i);
            i1.Color color = trail.colors.get(vertex.ball);
            // A ball without a colour reuses whatever colour the batch last had.
            if (color != null) {
                batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
            }
            // Drawn with its corner at the vertex and the strip width as both sides.
            batch.draw(texture, vertex.x, vertex.y, vertex.width, vertex.width);
        }
    }
}
