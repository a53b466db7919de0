package app.editor;

import com.fennorio.onemorebrick.model.BrickShape;

public final class SetShapeAction extends d2.d_2
{
    public final BrickShape shape;
    public final c2.y_2 menu;
    public final ChallengeEditorScreen screen;

    public SetShapeAction(ChallengeEditorScreen screen, BrickShape shape, c2.y_2 menu)
    {
        this.screen = screen;
        this.shape = shape;
        this.menu = menu;
    }

    @Override
    public final void b(a2.b_2 button)
    {
        // A shape picked from the menu always starts at 10 hitpoints; copying a brick keeps its
        // own value instead.
        screen.editorState.selectShape(10, shape);
        menu.h = false;
    }
}
