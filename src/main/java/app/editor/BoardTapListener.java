/*
 * Handles taps on the editor board. Each tap first closes any open popup, then floors the tap to a
 * cell. Depending on the ordinal of editor.mode, it places a brick or a powerup there, but only
 * into an empty cell.
 */
package app.editor;

import com.fennorio.onemorebrick.challenge.model.BrickChallengeItem;
import com.fennorio.onemorebrick.challenge.model.PowerupChallengeItem;

public final class BoardTapListener extends d2.ClickListener {
    public final EditorState editor;

    public BoardTapListener(EditorState editor)
    {
        this.editor = editor;
    }

    @Override
    public final void clicked(float x, float y)
    {
        // The popup closes even when the same tap goes on to place an item.
        if (editor.menuGroup.children.size > 0)
        {
            editor.menuGroup.clearChildren();
        }

        // Floor the touch position to a board cell.
        int column = (int) (x + 16384.0) - 16384;
        // Adding 16384 before the cast floors instead of truncating toward zero: x = -0.3 gives
        // (int) 16383.7 - 16384 = -1, which is rejected, rather than 0, which would be accepted.
        int row = (int) (y + 16384.0) - 16384;
        if (column >= 0 && column < 7 && row > 0 && row < 9)
        {
            // An ordinal of 1 places a brick and 2 places a powerup; any other mode ignores the
            // tap.
            int mode = r.EnumOrdinal.ordinal(editor.mode);
            if (mode != 1)
            {
                if (mode == 2)
                {
                    if (editor.bricks[column][row] == null && editor.powerups[column][row] == null)
                    {
                        androidx.lifecycle.Gdx.app.log("OneMoreBrick:",
                                androidx.datastore.preferences.protobuf.Concat.of("Add POWERUP Col:", column, ", Row:", row));

                        PowerupChallengeItem item = new PowerupChallengeItem(editor.powerupType);
                        editor.powerups[column][row] = item;
                        editor.addPowerup(item, column, row);
                    }
                }
            }
            else if (editor.bricks[column][row] == null && editor.powerups[column][row] == null)
            {
                androidx.lifecycle.Gdx.app.log("OneMoreBrick:",
                        androidx.datastore.preferences.protobuf.Concat.of("Add BRICK Col:", column, ", Row:", row));
                BrickChallengeItem brick = new BrickChallengeItem(editor.pendingValue, editor.shape);
                editor.bricks[column][row] = brick;
                ChallengeBrickActor brickActor = new ChallengeBrickActor(editor.assets, brick, column, row);
                // Each brick gets its own menu listener holding its cell and item, so that brick's
                // popup edits or deletes only that brick.
                brickActor.addListener(new BrickMenuTapListener(editor, column, row, brickActor, brick));
                editor.boardGroup.addActor(brickActor);
            }
        }
    }
}
