package app.editor;

public final class ZoomInAction extends d2.ChangeListener {
    public final ChallengeEditorScreen screen;

    public ZoomInAction(ChallengeEditorScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void changed(a2.Actor button) {
        // Raises camera.zoom by 0.2; zoomBy sets no upper limit.
        screen.editorState.zoomBy(0.2f);
    }
}
