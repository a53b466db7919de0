package d2;

/** Stand-in for scene2d's ChangeListener: b is changed. */
public abstract class ChangeListener implements a2.EventListener {
    @Override
    public boolean a(a2.Event event) {
        if (!(event instanceof ChangeEvent)) return false;
        b(event.b);
        return false;
    }

    /** changed */
    public abstract void b(a2.Actor actor);

    /** Stand-in for ChangeListener.ChangeEvent. */
    public static class ChangeEvent extends a2.Event {
    }
}
