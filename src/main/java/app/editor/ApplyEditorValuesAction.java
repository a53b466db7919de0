/*
 * Confirms the editor's number dialog: hides it, then parses the hitpoints, ball count and ball
 * speed text fields into the screen's EditorState.
 */
package app.editor;

import app.quaviza.ModalDialog;

public final class ApplyEditorValuesAction extends
        d2.ChangeListener
{
    public final c2.TextField hitpointsField;
    public final c2.TextField ballCountField;
    public final c2.TextField ballSpeedField;
    public final ModalDialog dialog;
    public final ChallengeEditorScreen screen;

    public ApplyEditorValuesAction(ChallengeEditorScreen screen, ModalDialog dialog, c2.TextField hitpointsField, c2.TextField ballCountField, c2.TextField ballSpeedField)
    {
        this.screen = screen;
        this.dialog = dialog;
        this.hitpointsField = hitpointsField;
        this.ballCountField = ballCountField;
        this.ballSpeedField = ballSpeedField;
    }

    @Override
    public final void changed(a2.Actor button)
    {
        // The dialog is hidden before parsing, so it closes even when the input is rejected.
        dialog.hideDialog();
        EditorState editorState = screen.editorState;

        // All three parse before any assignment, so empty or bad text in any field leaves every
        // value unchanged.
        try {
            int hitpoints = Integer.parseInt(hitpointsField.text);
            int balls = Integer.parseInt(ballCountField.text);
            float speed = Float.parseFloat(ballSpeedField.text);
            // Integer.parseInt also throws on values outside the int range, so "3000000000" in
            // either int field is dropped like bad text, with no wraparound.
            editorState.ballCount = balls;
            editorState.hitpoints = hitpoints;
            editorState.ballSpeed = speed;
        } catch (NumberFormatException e) {
        }
    }
}
