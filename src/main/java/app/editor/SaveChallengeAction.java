package app.editor;

import app.quaviza.ModalDialog;

/**
 * Closes the dialog it was built with.
 */
public final class SaveChallengeAction extends d2.d_2
{
    public final ModalDialog hud;

    public SaveChallengeAction(ModalDialog hud)
    {
        this.hud = hud;
    }

    @Override
    public final void b(a2.b_2 button)
    {
        ModalDialog hud = this.hud;
        hud.hideDialog();
    }
}
