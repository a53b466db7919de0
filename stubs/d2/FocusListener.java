package d2;

/** Stand-in for scene2d's FocusListener: b is called when an actor loses keyboard or scroll focus. */
public class FocusListener implements a2.EventListener {
    @Override
    public boolean handle(a2.Event event) {
        if (!(event instanceof a_2)) return false;
        if (!((a_2) event).h) b((a_2) event);
        return false;
    }

    /** Focus lost. */
    public void b(a_2 event) {
    }

    /** Stand-in for FocusEvent: h focused, i type (1 keyboard, 2 scroll), j the related actor. */
    public static class a_2 extends a2.Event {
        public boolean h;
        public int i;
        public a2.Actor j;
    }
}
