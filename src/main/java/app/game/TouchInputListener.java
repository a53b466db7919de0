package app.game;

import game.aim.AimController;

public final class TouchInputListener extends a2.InputListener {
    public final BallActor view;
    public final TouchHandler listener;
    public TouchInputListener(BallActor view, TouchHandler listener) {
        this.view = view;
        this.listener = listener;
    }

    /**
     * Touches count only while the view is inactive and the point is inside the playfield. The
     * method returns true even when the touch is ignored.
     */
    @Override
    public final boolean touchDown(a2.InputEvent event, float x, float y, int pointer, int button) {
        if (!view.active && view.playfield.contains(x, y)) {
            view.selected = true;

            GameWorld screen = listener.screen;
            AimController controller = screen.aimController;
            boolean ready = screen.state == GameWorld.STATE_READY;
            switch (controller.controls) {
                case TOUCH:
                    controller.dragTo(x, y, ready);
                    break;
                // Slingshot modes only record the start point here. Aiming happens later, on drag.
                case SLINGSHOT:
                case INVERTED_SLINGSHOT:
                    w1.Vector2 point = controller.scratch;
                    point.x = x;
                    point.y = y;
                    break;
                default:
                    throw new IllegalArgumentException("Unhandled controls " + controller.controls);
            }

        }

        return true;
    }

    @Override
    public final void touchDragged(a2.InputEvent event, float x, float y, int pointer) {
        if (!view.active && view.selected) {
            GameWorld screen = listener.screen;
            screen.aimController.dragTo(
                    x, y, screen.state == GameWorld.STATE_READY);
        }
    }

    @Override
    public final void touchUp(a2.InputEvent event, float x, float y, int pointer, int button) {
        if (!view.active && view.selected) {
            GameWorld screen = listener.screen;
            AimController input = screen.aimController;
            boolean ready = screen.state == GameWorld.STATE_READY;
            // A shot fires on release only when ready with the controller armed. Every release
            // clears the aim state and the selection.
            if (ready && input.armed) {
                float angle = input.aimVector.angleDeg();
                input.fire(angle);
            }
            input.armed = false;
            input.aimLocked = false;
            view.selected = false;
        }
    }
}
