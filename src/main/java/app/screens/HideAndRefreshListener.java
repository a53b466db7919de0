package app.screens;

import app.game.GameAssets;
import app.quaviza.ToggleButton;

public final class HideAndRefreshListener implements ToggleButton.Callback {
    public final ShopScreen editor;

    public HideAndRefreshListener(ShopScreen editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick() {
        editor.events.play(GameAssets.SoundEffect.CLICK);
        // Clears editor.h before calling G(), the same order the back key uses on the shop.
        editor.h = false;
        editor.G();
    }
}
