/*
 * Selects a powerup for placing. It sets the editor mode to 3 and stores the powerup type. It then
 * shows that powerup's icon, in white, on the powerups button and hides the menu.
 */
package app.editor;

import app.game.GameAssets;

import com.fennorio.onemorebrick.model.PowerupType;

public final class SetPowerupAction extends d2.ChangeListener
{
    public final PowerupType type;
    public final c2.Table menu;
    public final ChallengeEditorScreen screen;

    public SetPowerupAction(ChallengeEditorScreen screen, PowerupType type, c2.Table menu)
    {
        this.screen = screen;
        this.type = type;
        this.menu = menu;
    }

    @Override
    public final void changed(a2.Actor button)
    {
        EditorState editor = screen.editorState;
        editor.mode = 3;
        editor.powerupType = type;
        // The old icon is cleared first, so the button shows only the new one.
        screen.powerupsButton.clearChildren();
        GameAssets assets = screen.game;
        // Throws NullPointerException if the assets are unset.
        assets.getClass();
        screen.powerupsButton.replaceIcon(assets.getDrawable(GameAssets.powerupRegion(type)), i1.Color.WHITE);
        menu.visible = false;
    }
}
