package math;

/** Stand-in: libGDX's Rectangle under the readable name (it is the same w1.Rectangle: c, d, e, f = x, y, width, height; display.DisplayInfo is its other name). */
public class Bounds extends display.DisplayInfo {
    public Bounds(float x, float y, float width, float height) {
        super(x, y, width, height);
    }
}
