package f1;

/** Stand-in for libGDX's AndroidGraphics: the screen size and frame time the game reads. */
public class GameBackend {
    public int width, height;
    /** Frame time, in seconds. */
    public float l;
}
