/*
 * Selects a brick shape from the menu and hides the menu.
 */
package app.editor;

import com.fennorio.onemorebrick.model.BrickShape;

public final class SetShapeAction extends d2.ChangeListener
{
    public final BrickShape shape;
    public final c2.Table menu;
    public final ChallengeEditorScreen screen;

    public SetShapeAction(ChallengeEditorScreen screen, BrickShape shape, c2.Table menu)
    {
        this.screen = screen;
        this.shape = shape;
        this.menu = menu;
    }

    @Override
    public final void changed(a2.Actor button)
    {
        // Passes 10 as the pending hitpoints, so picking a shape resets the value, where copying a
        // brick keeps that brick's hitpoints.
        screen.editorState.selectShape(10, shape);
        menu.visible = false;
    }
}
