/*
 * Each instance holds one item index, fixed when it is built, and reports it through
 * onItemSelected; if the panel has no callback, the change event is dropped.
 */
package app.screens;

public final class ItemClickListener extends d2.ChangeListener {
    public final int index;
    public final PickerPanel panel;

    public ItemClickListener(PickerPanel panel, int index) {
        this.panel = panel;
        this.index = index;
    }

    @Override
    public final void changed(a2.Actor button) {
        PickerPanel.Callback listener = panel.listener;
        if (listener != null) {
            listener.onItemSelected(index);
        }
    }
}
