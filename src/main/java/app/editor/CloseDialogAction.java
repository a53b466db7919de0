package app.editor;

import app.quaviza.ModalDialog;

/**
 * Closes the dialog it was built with.
 */
public final class CloseDialogAction extends d2.d_2
{
    public final ModalDialog dialog;

    public CloseDialogAction(ModalDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void b(a2.b_2 button)
    {
        dialog.hideDialog();
    }
}
