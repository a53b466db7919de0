package math;

/** Stand-in: libGDX's Vector2 under another readable name (it is the same w1.Vector2: c, d = x, y). */
public class Point extends Vector2 {
}
