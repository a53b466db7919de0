/*
 * Deletes the brick a popup belongs to: it clears its cell in editor.bricks, removes its actor and
 * closes the popup.
 */
package app.editor;

public final class DeleteBrickAction extends d2.ChangeListener
{
    public final BrickMenuTapListener brickMenu;

    public DeleteBrickAction(BrickMenuTapListener brickMenu)
    {
        this.brickMenu = brickMenu;
    }

    @Override
    public final void changed(a2.Actor button)
    {
        // An empty cell is what lets BoardTapListener place a new item there again.
        brickMenu.editor.bricks[brickMenu.column][brickMenu.row] = null;
        brickMenu.brickActor.remove();
        brickMenu.editor.menuGroup.clearChildren();
    }
}
