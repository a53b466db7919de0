/*
 * Deletes the powerup a popup belongs to: it clears its cell in editor.powerups, removes its actor
 * from the board and closes the popup.
 */
package app.editor;

public final class DeletePowerupAction extends d2.ChangeListener
{
    public final EditorState.PowerupMenuTapListener menu;

    public DeletePowerupAction(EditorState.PowerupMenuTapListener menu)
    {
        this.menu = menu;
    }

    @Override
    public final void changed(a2.Actor button)
    {
        menu.editor.powerups[menu.column][menu.row] = null;
        menu.powerupActor.remove();
        menu.editor.menuGroup.clearChildren();
    }
}
