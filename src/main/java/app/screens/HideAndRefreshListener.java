package app.screens;

import core.Assets;
import app.quaviza.ToggleButton;

public final class HideAndRefreshListener implements ToggleButton.Callback {
    public final BallEditorScreen editor;

    public HideAndRefreshListener(BallEditorScreen editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick() {
        editor.eventBus.fire(Assets.GameEvent.CLICK);
        // Clears editor.h before calling G(), the same order the back key uses on the shop.
        editor.h = false;
        editor.G();
    }
}
