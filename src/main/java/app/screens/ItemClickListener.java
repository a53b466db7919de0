package app.screens;

public final class ItemClickListener extends d2.d_2 {
    public final int index;
    public final PickerPanel popup;

    public ItemClickListener(PickerPanel popup, int index) {
        this.popup = popup;
        this.index = index;
    }

    @Override
    public final void b(a2.b_2 button) {
        // The listener is read at click time. The index is fixed at construction, and a null
        // listener ignores the click.
        PickerPanel.Callback listener = popup.listener;
        if (listener != null) {
            listener.onItemSelected(index);
        }
    }
}
