package display;

/** Stand-in: libGDX's Rectangle under another readable name (w1.Rectangle); math.Bounds extends it. */
public class DisplayInfo extends w1.Rectangle {
    public DisplayInfo(float x, float y, float width, float height) {
        super(x, y, width, height);
    }
}
