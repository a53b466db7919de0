package app.quaviza;

/**
 * Modal dialog that fades in over 0.4 s with the input blocker added, and on hide fades out before
 * the blocker is removed again.
 */
public final class LevelStage extends c2.k0_2 {
    public final InputBlockListener inputBlocker;

    public c2.y_2 ballGroup;

    public PlayfieldDragGuard hideAction;

    public a2.b_2 leftAnchor;
    public a2.b_2 rightAnchor;

    public LevelStage(c2.k0_2.a_2 config) {
        super(config);

        new e2.y_2<>();
        inputBlocker = new InputBlockListener();

        s0 = true;

        ballGroup = new c2.y_2(0);

        c2.c_2 cell = n0(ballGroup);
        cell.c();
        cell.p = cell.o = c2.c_2.L;

        hideAction = new PlayfieldDragGuard(this);
    }

    @Override
    public final void S(a2.i_2 parent) {
        if (parent == null) {
            r(hideAction);
        } else {
            H(hideAction);
        }

        super.S(parent);
    }

    public final void showDialog(ScalableViewport dragPane) {

        // Show transition
        {
            b2.b_2 hidden = (b2.b_2) b2.a_2.a(b2.b_2.class);
            hidden.j = 0;
            hidden.d = 0;
            hidden.f = null;
            w1.f_2.c visible = w1.f_2.c;
            b2.b_2 visFor = (b2.b_2) b2.a_2.a(b2.b_2.class);
            visFor.j = 1;
            visFor.d = 0.4f;
            visFor.f = visible;
            b2.q_2 seq = b2.a_2.q(hidden, visFor);

            s();

            InputBlockListener blocker = inputBlocker;
            // Fails fast on a null listener.
            if (blocker == null)
                throw new IllegalArgumentException("listener cannot be null.");
            d_4.o(blocker, true);

            // dragPane.m and n are kept unless C(this) holds for them, so hideDialog can hand them
            // back.
            leftAnchor = null;
            a2.b_2 anch = dragPane.m;
            if (anch != null && !anch.C(this)) {
                leftAnchor = anch;
            }

            anch = dragPane.n;
            rightAnchor = null;
            if (anch != null && !anch.C(this)) {
                rightAnchor = anch;
            }

            m0();
            dragPane.T(this);
            dragPane.c0(this);
            dragPane.d0(this);

            p(seq);
            h2.a_2 sz = dragPane.c;
            // Centres the dialog on whole units, e.g. pane width 800 and dialog width 301 give
            // round(249.5) = 250.
            N(Math.round((sz.b - l) / 2f), Math.round((sz.c - m) / 2f));
        }

    }

    public final void hideDialog() {
        // Hide transition
        {
            w1.f_2.c fade = w1.f_2.c;
            b2.b_2 visFor = (b2.b_2) b2.a_2.a(b2.b_2.class);
            visFor.j = 0;
            visFor.d = 0.4f;
            visFor.f = fade;
            b2.k_2 off = (b2.k_2) b2.a_2.a(b2.k_2.class);
            InputBlockListener blocker = inputBlocker;
            off.d = blocker;
            off.e = true;

            b2.q_2 fadeAndOff = b2.a_2.r(visFor, off, b2.a_2.m());
            a2.i_2 stage = a_5;
            if (stage != null) {
                H(hideAction);
                a2.b_2 left = leftAnchor;
                // A saved anchor whose a_5 is now null is dropped rather than restored.
                if (left != null && left.a_5 == null)
                    left = null;
                leftAnchor = left;
                a2.b_2 leftAnch = stage.m;
                // The saved anchor is restored only when the current one is null or C(this) holds
                // for it.
                if (leftAnch == null || leftAnch.C(this)) {
                    stage.c0(leftAnchor);
                }

                a2.b_2 right = rightAnchor;
                if (right != null && right.a_5 == null)
                    right = null;
                rightAnchor = right;
                a2.b_2 rightAnch = stage.n;
                if (rightAnch == null || rightAnch.C(this)) {
                    stage.d0(rightAnchor);
                }
            }
            q(blocker);

            b2.k_2 removeBlocker = (b2.k_2) b2.a_2.a(b2.k_2.class);
            removeBlocker.d = blocker;
            removeBlocker.e = true;
            p(b2.a_2.r(fadeAndOff, removeBlocker, b2.a_2.m()));
        }

    }

    public static final class InputBlockListener extends a2.h_2 {

        @Override
        public final boolean i(a2.g_2 event, float x, float y, int pointer, int button) {

            boolean consumed = false;

            // Sets all three flags on every touch-down, yet reports the event as not consumed.
            event.g = true;
            event.f = true;
            event.e = true;

            return consumed;
        }
    }
}
