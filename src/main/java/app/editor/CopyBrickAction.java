package app.editor;

import com.fennorio.onemorebrick.challenge.model.BrickChallengeItem;
import com.fennorio.onemorebrick.model.BrickShape;

public final class CopyBrickAction extends d2.d_2 {
    public final BrickMenuTapListener brickMenu;

    public CopyBrickAction(BrickMenuTapListener brickMenu) {
        this.brickMenu = brickMenu;
    }

    @Override
    public final void b(a2.b_2 button) {
        final BrickMenuTapListener menu = this.brickMenu;
        final BrickChallengeItem brick = menu.brickItem;
        final BrickShape shape = brick.getShape();
        // Makes this brick's hitpoints and shape the pending brick, so later taps place copies;
        // the menu group is then reset with d0().
        menu.editor.selectShape(brick.getHitpoints(), shape);
        menu.editor.menuGroup.d0();
    }
}
