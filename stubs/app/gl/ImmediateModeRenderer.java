package app.gl;

/** Stand-in for libGDX's ImmediateModeRenderer20: its shader (owned or not) and mesh; there is no GL. */
public class ImmediateModeRenderer {
    public boolean ownsShader = true;
    public Shader shader = new Shader();
    public final Mesh mesh = new Mesh();

    /** Stand-in for libGDX's Mesh. */
    public static class Mesh {
        public void dispose() {
        }
    }
}
