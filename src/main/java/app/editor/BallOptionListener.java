package app.editor;

import app.quaviza.ModalDialog;
import app.game.GameAssets;

public final class BallOptionListener extends ChallengeEditorScreen.OptionSelector {

    public final BallSelectScreen screen;
    public final ModalDialog dialog;

    public BallOptionListener(final BallSelectScreen screen, ModalDialog dialog) {
        // OptionSelector is an inner class of ChallengeEditorScreen, so it binds to the editor
        // behind this select screen.
        screen.game.super();
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public final void onSelect(Enum<?> option) {
        screen.game.mainGame.soundPlayer.play(GameAssets.SoundEffect.CLICK);
        // The preview is updated and the dialog hidden before the choice is forwarded to the
        // stored selector.
        screen.contentPanel.a0(screen.game.game.getEnumIcon(option, screen.enumType));
        dialog.hideDialog();
        screen.listener.onSelect(option);
    }
}
