package app.editor;

import app.quaviza.ModalDialog;
import app.game.GameAssets;

public final class BallOptionListener extends ChallengeEditorScreen.OptionSelector {

    public final OptionPickerAction picker;
    public final ModalDialog dialog;

    public BallOptionListener(final OptionPickerAction picker, ModalDialog dialog) {
        // OptionSelector is an inner class of ChallengeEditorScreen, so it binds to the editor
        // behind this picker.
        picker.screen.super();
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public final void onSelect(Enum<?> option) {
        picker.screen.mainGame.soundPlayer.play(GameAssets.SoundEffect.CLICK);
        // The preview is updated and the dialog hidden before the choice is forwarded to the
        // stored selector.
        picker.contentPanel.setDrawable(picker.screen.game.getEnumIcon(option, picker.enumType));
        dialog.hideDialog();
        picker.listener.onSelect(option);
    }
}
