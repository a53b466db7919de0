package app.editor;

import app.quaviza.LevelStage;
import app.game.Game;

public final class BallOptionListener extends ChallengeEditorScreen.OptionSelector {

    public final OptionPickerAction picker;
    public final LevelStage dialog;

    public BallOptionListener(final OptionPickerAction picker, LevelStage dialog) {
        // OptionSelector is an inner class of ChallengeEditorScreen, so it binds to the editor
        // behind this picker.
        picker.screen.super();
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public final void onSelect(Enum<?> option) {
        picker.screen.mainGame.soundPlayer.play(Game.SoundEffect.CLICK);
        // The preview is updated and the dialog hidden before the choice is forwarded to the
        // stored selector.
        picker.contentPanel.a0(picker.screen.game.iconFor(option, picker.enumType));
        dialog.hideDialog();
        picker.listener.onSelect(option);
    }
}
