package d2;

/** Stand-in for scene2d's ChangeListener: b is changed. */
public abstract class d_2 implements a2.c_2 {
    @Override
    public boolean a(a2.f_2 event) {
        if (!(event instanceof ChangeEvent)) return false;
        b(event.b);
        return false;
    }

    /** changed */
    public abstract void b(a2.b_2 actor);

    /** Stand-in for ChangeListener.ChangeEvent. */
    public static class ChangeEvent extends a2.f_2 {
    }
}
