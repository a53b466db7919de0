package app.editor;

import app.quaviza.LevelStage;

/**
 * Closes the dialog it was built with.
 */
public final class SaveChallengeAction extends d2.d_2
{
    public final LevelStage hud;

    public SaveChallengeAction(LevelStage hud)
    {
        this.hud = hud;
    }

    @Override
    public final void b(a2.b_2 button)
    {
        LevelStage hud = this.hud;
        hud.hideDialog();
    }
}
