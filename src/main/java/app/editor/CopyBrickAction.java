package app.editor;

import com.fennorio.onemorebrick.challenge.model.BrickChallengeItem;

public final class CopyBrickAction extends d2.ChangeListener {
    public final BrickMenuTapListener brickMenu;

    public CopyBrickAction(BrickMenuTapListener brickMenu) {
        this.brickMenu = brickMenu;
    }

    @Override
    public final void changed(a2.Actor button) {
        final BrickChallengeItem brick = brickMenu.brickItem;
        // Makes this brick's hitpoints and shape the pending brick, so later taps place copies;
        // the menu group is then reset with clearChildren().
        brickMenu.editor.selectShape(brick.getHitpoints(), brick.getShape());
        brickMenu.editor.menuGroup.clearChildren();
    }
}
