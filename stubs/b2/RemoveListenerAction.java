package b2;

/** Stand-in for scene2d's RemoveListenerAction: capture is whether the listener is a capture listener. */
public class RemoveListenerAction extends a2.Action {
    public a2.EventListener listener;
    public boolean capture;

    @Override
    public boolean act(float delta) {
        if (capture) b.captureListeners.removeValue(listener, true);
        else b.removeListener(listener);
        return true;
    }
}
