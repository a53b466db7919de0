package app.screens;

public final class CancelClickListener extends d2.d_2 {
    public final PickerPanel popup;

    public CancelClickListener(PickerPanel popup) {
        this.popup = popup;
    }

    @Override
    public final void b(a2.b_2 button) {
        // Read at click time. A null listener makes the click do nothing.
        PickerPanel.Callback listener = popup.listener;
        if (listener != null) {
            listener.onCancel();
        }
    }
}
