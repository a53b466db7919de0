/*
 * Watches the field for a carriage return or line feed. When one arrives, it hides the on-screen
 * keyboard, closes the dialog and writes the parsed number into the target brick's challenge item.
 */
package app.editor;

import app.quaviza.ModalDialog;

/**
 * Handles the hitpoints field of a per-brick dialog. On Enter it closes the dialog and applies the
 * number to the target brick.
 */
public final class HitpointsFieldListener implements c2.TextField.f_2 {

    public final ChallengeEditorScreen screen;
    public final ModalDialog dialog;
    public final c2.TextField hitpointsField;
    public final ChallengeBrickActor target;

    public HitpointsFieldListener(ChallengeEditorScreen screen,
                              ModalDialog dialog,
                              c2.TextField hitpointsField,
                              ChallengeBrickActor target) {
        this.screen = screen;
        this.dialog = dialog;
        this.hitpointsField = hitpointsField;
        this.target = target;
    }

    @Override
    public final void keyTyped(c2.TextField field, char c) {
        // Every other key is ignored here, so typing only edits the field's text.
        if (c == '\r' || c == '\n') {
            field.keyboard.show(false);
            this.dialog.hideDialog();
            c2.TextField input = this.hitpointsField;
            // An empty field leaves the brick unchanged. parseInt still needs digits only and a
            // value within int range, or it throws NumberFormatException.
            if (!input.text.equals("")) {
                int value = Integer.parseInt(input.text);
                // No range check is made, so any int that parses, zero included, is stored.
                this.target.challengeItem.setHitpoints(value);
            }
        }
    }
}
