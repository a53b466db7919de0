package display;

/** Stand-in: libGDX's Rectangle under another readable name (w1.l_2); math.Bounds extends it. */
public class DisplayInfo extends w1.l_2 {
    public DisplayInfo(float x, float y, float width, float height) {
        super(x, y, width, height);
    }
}
