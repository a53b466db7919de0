package app.screens;

import store.StarShop;

public final class CoinValueListener implements StarShop.ValueListener {
    public final PopupPanel popup;

    public CoinValueListener(PopupPanel popup) {
        this.popup = popup;
    }

    @Override
    public final void onChanged(int value) {
        // Only updates while popup.h is set. Changes made meanwhile are not replayed.
        if (popup.h) {
            popup.coinDisplay.label.d0(String.valueOf(value));
        }
    }
}
