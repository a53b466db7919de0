/*
 * Drives a ToggleButton's look through one press. touchDown applies the pressed scale and colour,
 * touchDragged reapplies or resets them as the pointer enters or leaves, and touchUp resets them.
 * The superclass records whether the pointer is over the button in pressed, which touchDragged
 * compares before and after calling it. clicked runs the button's callback, or fires a change
 * event when there is none.
 */
package app.quaviza;

/**
 * Press and hover feedback for a ToggleButton: while the pointer is over it, the button scales to
 * 1.1 (if enabled) and takes pressedColor. A highlighted button ignores all of this.
 */
public final class ToggleButtonListener extends d2.ClickListener {
    public final ToggleButton toggle;

    public ToggleButtonListener(ToggleButton toggle) {
        this.toggle = toggle;
    }

    @Override
    public final boolean touchDown(a2.InputEvent event, float x, float y, int pointer, int button) {
        if (!toggle.highlighted) {
            if (toggle.enabled) {
                toggle.setScale(1.1F);
            }
            toggle.setColor(toggle.pressedColor);
        }

        // The superclass sees every touch-down, even on a highlighted button, so its press
        // tracking works the same either way.
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public final void touchDragged(a2.InputEvent event, float x, float y, int pointer) {
        // Read before the superclass call, which may update pressed for the new pointer position.
        boolean prevOver = this.pressed;
        super.touchDragged(event, x, y, pointer);
        if (!toggle.highlighted) {
            // Only changes of the over state act: leaving resets the look, re-entering reapplies
            // the pressed look.
            if (prevOver && !this.pressed) {
                resetScale();
            } else if (!prevOver && this.pressed) {
                if (toggle.enabled) {
                    toggle.setScale(1.1F);
                }
                toggle.setColor(toggle.pressedColor);
            }
        }
    }

    @Override
    public final void touchUp(a2.InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        if (!toggle.highlighted) {
            resetScale();
        }
    }

    /**
     * The click is forwarded only when the button is not highlighted and a listener is set.
     */
    @Override
    public final void clicked(float x, float y) {
        if (!toggle.highlighted) {
            ToggleButton.Callback listener = toggle.callback;
            if (listener != null) {
                listener.onClick();
            }
            // Without a callback the click goes to the button's change listeners (the editor's buttons).
            if (listener == null) toggle.fire(new d2.ChangeListener.ChangeEvent());
        }
    }

    public final void resetScale() {
        // Scale is restored only when scaleX is exactly the 1.1F set on press.
        if (toggle.enabled && toggle.scaleX == 1.1F) {
            toggle.setScale(1.0F);
        }
        // The resting colour follows the checked state.
        if (!toggle.checked) {
            toggle.setColor(toggle.normalColor);
        } else {
            toggle.setColor(toggle.checkedColor);
        }
    }
}
