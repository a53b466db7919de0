package b2;

/** Stand-in for scene2d's RemoveListenerAction: d is the listener, e whether it is a capture listener. */
public class RemoveListenerAction extends a2.Action {
    public a2.EventListener d;
    public boolean e;

    @Override
    public boolean act(float delta) {
        if (e) b.captureListeners.removeValue(d, true);
        else b.removeListener(d);
        return true;
    }
}
