package app.editor;

public final class DeleteBrickAction extends d2.d_2
{
    public final BrickMenuTapListener brickMenu;

    public DeleteBrickAction(BrickMenuTapListener brickMenu)
    {
        this.brickMenu = brickMenu;
    }

    @Override
    public final void b(a2.b_2 button)
    {
        BrickMenuTapListener menu = brickMenu;
        // Clearing the grid cell first lets the board take a new item there; the actor and popup
        // go next.
        menu.editor.bricks[menu.column][menu.row] = null;
        menu.brickActor.G();
        menu.editor.menuGroup.d0();
    }
}
