package a2;

/** Stand-in for scene2d's Event: e, f and g are handled, stopped and cancelled. */
public class f_2 implements e2.b0_2.a_2 {
    public i_2 a;
    public b_2 b;
    public b_2 c;
    public boolean d;
    public boolean e;
    public boolean f;
    public boolean g;
    public boolean bubbles = true;

    /** handle */
    public void handle() {
        e = true;
    }

    /** stop */
    public void stop() {
        f = true;
    }

    /** cancel */
    public void cancel() {
        g = true;
        f = true;
        e = true;
    }

    @Override
    public void n() {
        a = null;
        b = null;
        c = null;
        d = false;
        bubbles = true;
        e = false;
        f = false;
        g = false;
    }
}
