package e2;

/** Stand-in for libGDX's HdpiUtils: d is glViewport; there is no GL here, so it only keeps the area. */
public final class k_2 {
    public static int x, y, width, height;

    public static void d(int x, int y, int width, int height) {
        k_2.x = x;
        k_2.y = y;
        k_2.width = width;
        k_2.height = height;
    }
}
