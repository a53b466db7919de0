/*
 * Turns the editor's working ball settings into the challenge's ball specs when the dialog's
 * confirm button fires.
 */
package app.editor;

import app.quaviza.ModalDialog;
import app.game.BallStats;

import com.fennorio.onemorebrick.model.BallSpecs;
import com.fennorio.onemorebrick.model.BallType;

public final class ApplyCustomBallAction extends d2.ChangeListener
{
    public final ChallengeEditorScreen screen;
    public final ModalDialog dialog;

    public ApplyCustomBallAction(ChallengeEditorScreen screen, ModalDialog dialog)
    {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public final void changed(a2.Actor button)
    {
        dialog.hideDialog();
        BallStats ballSettings = screen.ballSettings;
        // Replaces the whole BallSpecs object rather than editing it, so ballSpecs only ever holds
        // the values read from ballSettings at the moment of confirmation.
        screen.editorState.ballSpecs = new BallSpecs(BallType.CUSTOM, "", ballSettings.type, ballSettings.skill1, ballSettings.skill2, ballSettings.skill3, ballSettings.radiusUpgrade, ballSettings.speedUpgrade, 0);
    }
}
