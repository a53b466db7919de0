package app.editor;

import app.quaviza.LevelStage;
import app.quaviza.ToggleButton;
import app.game.Game;

public final class DismissClickListener implements ToggleButton.Callback {

    public final OptionPickerAction picker;
    public final LevelStage dialog;

    public DismissClickListener(OptionPickerAction picker, LevelStage dialog) {
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public final void onClick() {
        // Closes the dialog without a selection, so the editor's settings stay unchanged.
        picker.screen.mainGame.soundPlayer.play(Game.SoundEffect.CLICK);
        dialog.hideDialog();
    }
}
