/*
 * Handles a button change by passing -0.2 to the editor state's zoomBy; ZoomInAction passes +0.2.
 */
package app.editor;

public final class ZoomOutAction extends d2.ChangeListener {
    public final ChallengeEditorScreen screen;

    public ZoomOutAction(ChallengeEditorScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void changed(a2.Actor button) {
        // Lowers camera.zoom by 0.2; zoomBy clamps it at 0.5.
        screen.editorState.zoomBy(-0.2f);
    }
}
