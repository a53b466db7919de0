package app.screens;

import store.MusicPlayer;

public final class CoinValueListener implements MusicPlayer.ValueListener {
    public final PickerPanel popup;

    public CoinValueListener(PickerPanel popup) {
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
