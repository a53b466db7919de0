/*
 * Shows a window as a modal dialog centred on a viewport stage, and hides it again with a fade.
 * showDialog saves the stage's keyboard and scroll focus when they lie outside the dialog, adds
 * the dialog, takes both foci and fades in. hideDialog hands the saved foci back, blocks touches
 * with inputBlocker while fading out, and finally removes the listener and the dialog.
 * DialogFocusGuard reads isModal and the saved foci, so these fields are shared between the two
 * classes.
 */
package app.quaviza;

/**
 * Modal dialog that fades in over 0.4 s with the input blocker added, and on hide fades out before
 * the blocker is removed again.
 */
public final class ModalDialog extends c2.Window {
    public final InputBlockListener inputBlocker;

    /**
     * Table in the window's only cell, expanded horizontally; the dialog's contents go here.
     */
    public c2.Table content;

    public DialogFocusGuard focusGuard;

    public a2.Actor previousKeyboardFocus;
    public a2.Actor previousScrollFocus;

    public ModalDialog(c2.Window.a_2 config) {
        super(config);

        new e2.ObjectMap<>();
        inputBlocker = new InputBlockListener();

        // DialogFocusGuard acts only while this flag is true.
        isModal = true;

        content = new c2.Table(0);

        c2.Cell cell = add(content);
        cell.expandX();
        cell.fillY = cell.fillX = c2.Cell.onef;

        focusGuard = new DialogFocusGuard(this);
    }

    @Override
    public final void setStage(a2.Stage parent) {
        if (parent == null) {
            addListener(focusGuard);
        } else {
            removeListener(focusGuard);
        }

        super.setStage(parent);
    }

    public final void showDialog(ScalableViewport stage) {

        // Show transition
        {
            // This first action sets alpha to 0 at once, so the fade always starts from
            // transparent even when the dialog was still visible.
            b2.AlphaAction hidden = (b2.AlphaAction) b2.Actions.action(b2.AlphaAction.class);
            hidden.end = 0;
            hidden.duration = 0;
            hidden.interpolation = null;
            w1.Interpolation.c visible = w1.Interpolation.fade;
            b2.AlphaAction fade = (b2.AlphaAction) b2.Actions.action(b2.AlphaAction.class);
            fade.end = 1;
            fade.duration = 0.4f;
            fade.interpolation = visible;
            b2.SequenceAction seq = b2.Actions.sequence(hidden, fade);

            // Clears a fade-out still queued from an earlier hideDialog, so its removeActor cannot
            // take the dialog off the stage after it is shown again.
            clearActions();

            InputBlockListener blocker = inputBlocker;
            // Fails fast on a null listener.
            if (blocker == null)
                throw new IllegalArgumentException("listener cannot be null.");
            // Removes the capture blocker that hideDialog adds, so touches reach the dialog once
            // it is shown again.
            captureListeners.removeValue(blocker, true);

            // stage.keyboardFocus and scrollFocus are kept unless isDescendantOf(this) holds for them, so hideDialog can hand them
            // back.
            previousKeyboardFocus = null;
            a2.Actor focus = stage.keyboardFocus;
            if (focus != null && !focus.isDescendantOf(this)) {
                previousKeyboardFocus = focus;
            }

            focus = stage.scrollFocus;
            previousScrollFocus = null;
            if (focus != null && !focus.isDescendantOf(this)) {
                previousScrollFocus = focus;
            }

            // Sizes the window to its content first, because the centring below reads width and
            // height.
            pack();
            stage.addActor(this);
            // Both foci move to the dialog only after the outside ones have been saved.
            stage.setKeyboardFocus(this);
            stage.setScrollFocus(this);

            addAction(seq);
            h2.ExtendViewport size = stage.viewport;
            // Centres the dialog on whole units, e.g. pane width 800 and dialog width 301 give
            // round(249.5) = 250.
            setPosition(Math.round((size.worldWidth - width) / 2f), Math.round((size.worldHeight - height) / 2f));
        }

    }

    public final void hideDialog() {
        // Hide transition
        {
            w1.Interpolation.c interpolation = w1.Interpolation.fade;
            b2.AlphaAction fade = (b2.AlphaAction) b2.Actions.action(b2.AlphaAction.class);
            fade.end = 0;
            fade.duration = 0.4f;
            fade.interpolation = interpolation;
            b2.RemoveListenerAction off = (b2.RemoveListenerAction) b2.Actions.action(b2.RemoveListenerAction.class);
            InputBlockListener blocker = inputBlocker;
            off.listener = blocker;
            off.capture = true;

            // The fade, the blocker removal and the actor removal run in order, so the dialog
            // stays on stage and ignores touches until the fade ends.
            b2.SequenceAction fadeOut = b2.Actions.sequence(fade, off, b2.Actions.removeActor());
            a2.Stage stage = a_5;
            // Foci are handed back only while the dialog has a stage; with a null a_5 the fade and
            // removal are still queued.
            if (stage != null) {
                removeListener(focusGuard);
                a2.Actor left = previousKeyboardFocus;
                // A saved focus actor whose a_5 is now null is dropped rather than restored.
                if (left != null && left.a_5 == null)
                    left = null;
                previousKeyboardFocus = left;
                a2.Actor keyboardFocus = stage.keyboardFocus;
                // The saved focus is restored only when the current one is null or C(this) holds
                // for it.
                if (keyboardFocus == null || keyboardFocus.isDescendantOf(this)) {
                    stage.setKeyboardFocus(previousKeyboardFocus);
                }

                a2.Actor right = previousScrollFocus;
                if (right != null && right.a_5 == null)
                    right = null;
                previousScrollFocus = right;
                a2.Actor scrollFocus = stage.scrollFocus;
                if (scrollFocus == null || scrollFocus.isDescendantOf(this)) {
                    stage.setScrollFocus(previousScrollFocus);
                }
            }
            // As a capture listener, the blocker gets touch-downs aimed at the dialog's children
            // and stops them during the fade-out.
            addCaptureListener(blocker);

            b2.RemoveListenerAction removeBlocker = (b2.RemoveListenerAction) b2.Actions.action(b2.RemoveListenerAction.class);
            removeBlocker.listener = blocker;
            removeBlocker.capture = true;
            addAction(b2.Actions.sequence(fadeOut, removeBlocker, b2.Actions.removeActor()));
        }

    }

    /**
     * Stops every touch-down that reaches it, so no part of the dialog reacts while the blocker is
     * attached.
     */
    public static final class InputBlockListener extends a2.InputListener {

        @Override
        public final boolean touchDown(a2.InputEvent event, float x, float y, int pointer, int button) {

            boolean consumed = false;

            // Sets all three flags on every touch-down, yet reports the event as not consumed.
            event.cancelled = true;
            event.stopped = true;
            event.handled = true;

            return consumed;
        }
    }
}
