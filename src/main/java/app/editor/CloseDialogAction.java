/*
 * Closes a modal dialog when the button it listens to changes.
 */
package app.editor;

import app.quaviza.ModalDialog;

/**
 * Closes the dialog it was built with.
 */
public final class CloseDialogAction extends d2.ChangeListener
{
    public final ModalDialog dialog;

    public CloseDialogAction(ModalDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void changed(a2.Actor button)
    {
        // The changed actor is ignored; the dialog given at construction is always the one hidden.
        dialog.hideDialog();
    }
}
