package app.screens;

import store.StarShop;

public final class CoinValueListener implements StarShop.ValueListener {
    public final PickerPanel panel;

    public CoinValueListener(PickerPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onChanged(int value) {
        // Only updates while panel.visible is set. Changes made meanwhile are not replayed.
        if (panel.visible) {
            panel.coinDisplay.label.setText(String.valueOf(value));
        }
    }
}
