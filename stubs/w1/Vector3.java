package w1;

/** Stand-in for libGDX's Vector3: c, d and e are x, y and z; e(x, y, z) is set. */
public class Vector3 {
    public float c, d, e;

    public Vector3 e(float x, float y, float z) {
        c = x;
        d = y;
        e = z;
        return this;
    }
}
