package w1;

/** Stand-in for libGDX's Vector3 under its shrunk name: c, d and e are x, y and z; e(x, y, z) is set. */
public class n_2 {
    public float c, d, e;

    public n_2 e(float x, float y, float z) {
        c = x;
        d = y;
        e = z;
        return this;
    }
}
