package d2;

/** Stand-in for scene2d's ChangeListener. */
public abstract class ChangeListener implements a2.EventListener {
    @Override
    public boolean handle(a2.Event event) {
        if (!(event instanceof ChangeEvent)) return false;
        changed(event.target);
        return false;
    }

    /**
     * The listener gets only the target actor here, unlike libGDX's changed(event, actor), which
     * also receives the ChangeEvent.
     */
    public abstract void changed(a2.Actor actor);

    /** Stand-in for ChangeListener.ChangeEvent. */
    public static class ChangeEvent extends a2.Event {
    }
}
