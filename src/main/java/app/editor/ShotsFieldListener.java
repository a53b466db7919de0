package app.editor;

import app.quaviza.ModalDialog;

/**
 * Handles the shots field of a per-brick dialog. On Enter it closes the dialog and applies the
 * number to the target brick.
 */
public final class ShotsFieldListener implements c2.a0_2.f_2 {

    public final ChallengeEditorScreen owner;
    public final ModalDialog dialog;
    public final c2.a0_2 shotsField;
    public final ChallengeBrickActor target;

    public ShotsFieldListener(ChallengeEditorScreen owner,
                              ModalDialog dialog,
                              c2.a0_2 shotsField,
                              ChallengeBrickActor target) {
        this.owner = owner;
        this.dialog = dialog;
        this.shotsField = shotsField;
        this.target = target;
    }

    @Override
    public final void a(c2.a0_2 field, char c) {
        if (c == '\r' || c == '\n') {
            field.H.a(false);
            this.dialog.hideDialog();
            c2.a0_2 input = this.shotsField;
            // An empty field leaves the brick unchanged. parseInt still needs digits only and a
            // value within int range, or it throws NumberFormatException.
            if (!input.v.equals("")) {
                int value = Integer.parseInt(input.v);
                this.target.challengeItem.setHitpoints(value);
            }
        }
    }
}
