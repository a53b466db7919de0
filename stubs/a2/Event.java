package a2;

/** Stand-in for scene2d's Event: e, f and g are handled, stopped and cancelled. */
public class Event implements e2.Pool.a_2 {
    public Stage a;
    public Actor b;
    public Actor c;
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
