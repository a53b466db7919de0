package app.screens;

public final class CancelClickListener extends d2.d_2 {
    public final PopupPanel popup;

    public CancelClickListener(PopupPanel popup) {
        this.popup = popup;
    }

    @Override
    public final void b(a2.b_2 button) {
        // Read at click time. A null listener makes the click do nothing.
        PopupPanel.Callback listener = popup.listener;
        if (listener != null) {
            listener.onCancel();
        }
    }
}
