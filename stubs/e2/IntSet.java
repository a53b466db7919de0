package e2;

/** Stand-in for libGDX's IntSet: c is the size, d the keys, g whether 0 is in it. */
public class IntSet {
    public int c;
    public int[] d = new int[32];
    public boolean g;

    public boolean add(int key) {
        if (key == 0) {
            if (g) return false;
            g = true;
            c++;
            return true;
        }
        for (int i = 0; i < d.length; i++) {
            if (d[i] == key) return false;
            if (d[i] == 0) {
                d[i] = key;
                c++;
                return true;
            }
        }
        int n = d.length;
        d = java.util.Arrays.copyOf(d, n * 2);
        d[n] = key;
        c++;
        return true;
    }

    public boolean contains(int key) {
        if (key == 0) return g;
        for (int k : d) {
            if (k == key) return true;
            if (k == 0) return false;
        }
        return false;
    }
}
