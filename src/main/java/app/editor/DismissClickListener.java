/*
 * Closes an option picker's dialog without choosing anything: a click plays the click sound, then
 * hides the dialog, and nothing reaches the picker's listener.
 */
package app.editor;

import app.quaviza.ModalDialog;
import app.quaviza.ToggleButton;
import app.game.GameAssets;

public final class DismissClickListener implements ToggleButton.Callback {

    public final OptionPickerAction picker;
    public final ModalDialog dialog;

    public DismissClickListener(OptionPickerAction picker, ModalDialog dialog) {
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public final void onClick() {
        picker.screen.mainGame.soundPlayer.play(GameAssets.SoundEffect.CLICK);
        dialog.hideDialog();
    }
}
