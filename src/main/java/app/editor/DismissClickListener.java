package app.editor;

import app.quaviza.LevelStage;
import app.quaviza.ToggleButton;
import app.game.Game;

public final class DismissClickListener implements ToggleButton.Callback {

    public final BallSelectScreen screen;
    public final LevelStage dialog;

    public DismissClickListener(BallSelectScreen screen, LevelStage dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public final void onClick() {
        // Closes the dialog without a selection, so the editor's settings stay unchanged.
        screen.game.mainGame.soundPlayer.play(Game.SoundEffect.CLICK);
        dialog.hideDialog();
    }
}
