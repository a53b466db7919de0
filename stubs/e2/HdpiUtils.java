package e2;

/** Stand-in for libGDX's HdpiUtils: there is no GL here, so glViewport only keeps the area. */
public final class HdpiUtils {
    public static int x, y, width, height;

    public static void glViewport(int x, int y, int width, int height) {
        HdpiUtils.x = x;
        HdpiUtils.y = y;
        HdpiUtils.width = width;
        HdpiUtils.height = height;
    }
}
