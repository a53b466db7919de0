package e2;

/** Stand-in for libGDX's HdpiUtils: d is glViewport; there is no GL here, so it only keeps the area. */
public final class HdpiUtils {
    public static int x, y, width, height;

    public static void d(int x, int y, int width, int height) {
        HdpiUtils.x = x;
        HdpiUtils.y = y;
        HdpiUtils.width = width;
        HdpiUtils.height = height;
    }
}
