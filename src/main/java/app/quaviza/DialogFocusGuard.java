/*
 * Keeps focus inside a modal dialog. On each focus-lost event it first checks that the dialog is
 * modal and is the last child of its stage root. It then cancels the change unless the new actor
 * is null, inside the dialog, or one of the two focus actors the dialog saved when shown. Because
 * of the last-child test, only the topmost dialog enforces this at any moment.
 */
package app.quaviza;

/**
 * While the dialog is active and the topmost child of its stage's root, cancels events whose related
 * actor lies outside the dialog and is neither of the focus actors it saved.
 */
public final class DialogFocusGuard extends d2.FocusListener {
    public final ModalDialog dialog;

    public DialogFocusGuard(ModalDialog dialog) {
        this.dialog = dialog;
    }

    public final void focusLost(d2.FocusListener.a_2 event) {
        a2.Stage stage = dialog.a_5;
        // Any failed precondition lets the event through untouched. d <= 0 is tested before j() is
        // called.
        if (!dialog.isModal || stage == null || stage.root.children.size <= 0 || stage.root.children.peek() != dialog) {
            return;
        }
        a2.Actor hit = event.relatedActor;
        if (hit == null || hit.isDescendantOf(dialog)
            || hit.equals(dialog.previousKeyboardFocus) || hit.equals(dialog.previousScrollFocus)) {
            return;
        }
        // All three flags are set together for every cancelled event.
        event.cancelled = true;
        event.stopped = true;
        event.handled = true;
    }
}
