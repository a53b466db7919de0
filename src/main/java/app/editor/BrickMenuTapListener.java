/*
 * Opens the popup for a placed brick. It builds a table of hitpoints, copy and delete buttons.
 * Each button's action gets this listener, and reads the column, row, actor and item from it. The
 * table becomes the only child of editor.menuGroup.
 */
package app.editor;

import atlas.AtlasRegion;

import com.fennorio.onemorebrick.challenge.model.BrickChallengeItem;

public final class BrickMenuTapListener extends d2.ClickListener
{
    public final EditorState editor;
    public final int column;
    public final int row;
    public final ChallengeBrickActor brickActor;
    public final BrickChallengeItem brickItem;

    public BrickMenuTapListener(EditorState editor, int column, int row, ChallengeBrickActor brickActor, BrickChallengeItem brickItem)
    {
        this.editor = editor;
        this.column = column;
        this.row = row;
        this.brickActor = brickActor;
        this.brickItem = brickItem;
    }

    @Override
    public final void clicked(float x, float y)
    {
        // Throws NullPointerException if the editor has no owner, before any popup is built.
        editor.owner.getClass();
        c2.Table popup = new c2.Table();
        popup.clip = false;
        popup.cellDefaults.space(0.04f);
        // column + 0.5 is the cell's horizontal centre, and row is its lower edge.
        popup.setPosition(column + 0.5f, row);

        a2.Actor deleteButton = EditorState.createButton(editor, AtlasRegion.EDITOR_DELETE);
        deleteButton.addListener(new DeleteBrickAction(this));

        a2.Actor hitpointsButton = EditorState.createButton(editor, AtlasRegion.EDITOR_HITPOINTS);
        hitpointsButton.addListener(new EditHitpointsAction(this));

        a2.Actor copyButton = EditorState.createButton(editor, AtlasRegion.EDITOR_COPY);
        copyButton.addListener(new CopyBrickAction(this));

        // The order of these add calls sets the left-to-right order, hitpoints then copy then
        // delete, not the order the buttons were created in; each cell is sized to its own button.
        popup.add(hitpointsButton).size(hitpointsButton.width, hitpointsButton.height);
        popup.add(copyButton).size(copyButton.width, copyButton.height);
        popup.add(deleteButton).size(deleteButton.width, deleteButton.height);

        a2.Group menuGroup = editor.menuGroup;
        // clearChildren() runs before adding, so any earlier popup is replaced by this one.
        menuGroup.clearChildren();
        // Keeping the popup inside menuGroup is what lets BoardTapListener and the actions close
        // it with one clearChildren() call.
        menuGroup.addActor(popup);
    }
}
