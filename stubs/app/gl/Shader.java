package app.gl;

/** Stand-in for libGDX's ShaderProgram: there is no GL, so there is nothing to compile or release. */
public class Shader {
    public void dispose() {
    }
}
