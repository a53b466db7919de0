package d2;

/** Stand-in for scene2d's FocusListener: focusLost is called when an actor loses keyboard or scroll focus. */
public class FocusListener implements a2.EventListener {
    @Override
    public boolean handle(a2.Event event) {
        if (!(event instanceof a_2)) return false;
        // Only a loss is passed on here, while libGDX calls keyboardFocusChanged or
        // scrollFocusChanged on both gain and loss.
        if (!((a_2) event).focused) focusLost((a_2) event);
        return false;
    }

    public void focusLost(a_2 event) {
    }

    /** Stand-in for FocusEvent: type is 1 keyboard, 2 scroll. */
    public static class a_2 extends a2.Event {
        public boolean focused;
        public int type;
        public a2.Actor relatedActor;
    }
}
