package app.quaviza;

/**
 * Press and hover feedback for a ToggleButton: while the pointer is over it, the button scales to
 * 1.1 (if enabled) and takes disabledColor. A highlighted button ignores all of this.
 */
public final class PanelButtonListener extends d2.e_2 {
    public final ToggleButton panel;

    public PanelButtonListener(ToggleButton panel) {
        this.panel = panel;
    }

    @Override
    public final boolean i(a2.g_2 event, float x, float y, int pointer, int button) {
        ToggleButton panel = this.panel;

        if (!panel.highlighted) {
            if (panel.enabled) {
                panel.Q(1.1F);
            }
            panel.K(panel.disabledColor);
        }

        return super.i(event, x, y, pointer, button);
    }

    @Override
    public final void j(a2.g_2 event, float x, float y, int pointer) {
        boolean prevOver = this.e;
        super.j(event, x, y, pointer);
        ToggleButton panel = this.panel;

        if (!panel.highlighted) {
            // Only changes of the over state act: leaving resets the look, re-entering reapplies
            // the pressed look.
            if (prevOver && !this.e) {
                resetScale();
            } else if (!prevOver && this.e) {
                if (panel.enabled) {
                    panel.Q(1.1F);
                }
                panel.K(panel.disabledColor);
            }
        }
    }

    @Override
    public final void k(a2.g_2 event, float x, float y, int pointer, int button) {
        super.k(event, x, y, pointer, button);
        if (!panel.highlighted) {
            resetScale();
        }
    }

    /**
     * The click is forwarded only when the button is not highlighted and a listener is set.
     */
    @Override
    public final void l(float x, float y) {
        ToggleButton panel = this.panel;
        if (!panel.highlighted) {
            ToggleButton.Callback listener = panel.callback;
            if (listener != null) {
                listener.onClick();
            }
            // Without a callback the click goes to the button's change listeners (the editor's buttons).
            if (listener == null) panel.fire(new d2.d_2.ChangeEvent());
        }
    }

    public final void resetScale() {
        ToggleButton panel = this.panel;
        // Scale is restored only when p is exactly the 1.1F set on press.
        if (panel.enabled && panel.p == 1.1F) {
            panel.Q(1.0F);
        }
        // The resting colour follows the checked state.
        if (!panel.checked) {
            panel.K(panel.normalColor);
        } else {
            panel.K(panel.checkedColor);
        }
    }
}
