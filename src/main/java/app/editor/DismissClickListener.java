package app.editor;

import app.quaviza.ModalDialog;
import app.quaviza.ToggleButton;
import app.game.GameAssets;

public final class DismissClickListener implements ToggleButton.Callback {

    public final BallSelectScreen screen;
    public final ModalDialog dialog;

    public DismissClickListener(BallSelectScreen screen, ModalDialog dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public final void onClick() {
        // Closes the dialog without a selection, so the editor's settings stay unchanged.
        screen.game.mainGame.soundPlayer.play(GameAssets.SoundEffect.CLICK);
        dialog.hideDialog();
    }
}
