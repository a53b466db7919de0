package app.quaviza;

/**
 * The button of an option picker: a header over a bordered body (q0) that shows the chosen option's
 * icon. A0 sets the header, B0 what a click on the body does.
 */
public final class OptionButton extends c2.y_2 {
    public final BrickActor q0;

    public OptionButton(BrickActor body) {
        q0 = body;
        n0(q0).t(q0.l, q0.m);
    }

    /** The header goes above the body, its font scaled like the body times fontScale. */
    public final void A0(String header, c2.i_2.a_2 style, float fontScale) {
        c2.i_2 label = new c2.i_2(header, style);
        label.b0(q0.size * fontScale);
        d0();
        n0(label);
        x0();
        n0(q0).t(q0.l, q0.m);
    }

    public final void B0(d2.d_2 listener) {
        q0.r(listener);
    }
}
