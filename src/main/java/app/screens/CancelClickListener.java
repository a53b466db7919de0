/*
 * Forwards a change event to the panel's callback as onCancel; if no callback is set on the panel,
 * nothing happens.
 */
package app.screens;

public final class CancelClickListener extends d2.ChangeListener {
    public final PickerPanel panel;

    public CancelClickListener(PickerPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void changed(a2.Actor button) {
        PickerPanel.Callback listener = panel.listener;
        if (listener != null) {
            listener.onCancel();
        }
    }
}
