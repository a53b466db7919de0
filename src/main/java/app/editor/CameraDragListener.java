package app.editor;

public final class CameraDragListener extends a2.InputListener
{
    public final EditorState editor;

    public CameraDragListener(EditorState editorState)
    {
        editor = editorState;
    }

    @Override
    public final boolean scrolled(float deltaX, float amountY)
    {
        // Halves the scroll amount: amountY of 1 changes the zoom by 0.5.
        editor.zoomBy(amountY / 2f);
        return true;
    }

    private int downX, downY;

    /** Takes every touch, so the drags that follow it reach j. */
    @Override
    public final boolean touchDown(a2.InputEvent event, float x, float y, int pointer, int button)
    {
        f1.AndroidInput input = (f1.AndroidInput) androidx.lifecycle.Gdx.input;
        downX = input.touchX[0];
        downY = input.touchY[0];
        return true;
    }

    @Override
    public final void touchDragged(a2.InputEvent event, float x, float y, int pointer)
    {
        // Pan the camera by the pointer movement, scaled by the current zoom.
        f1.AndroidInput inputHandler = (f1.AndroidInput) androidx.lifecycle.Gdx.input;
        // A pan is no tap: past the tap square the board's click is cancelled (as ScrollPane does).
        if (Math.abs(inputHandler.touchX[0] - downX) > d2.ClickListener.tapSquareSize || Math.abs(inputHandler.touchY[0] - downY) > d2.ClickListener.tapSquareSize)
            event.stage.cancelTouchFocusExcept(this, event.listenerActor);
        float currentX = inputHandler.deltaX[0];
        float currentY = inputHandler.deltaY[0];
        i1.OrthographicCamera camera = editor.stage.viewport.camera;
        // With camera.zoom at 1, an input of 85 moves the camera one unit; at 2 the same input moves
        // two.
        float scale = 85f / camera.zoom;
        w1.Vector3 position = camera.position;
        // Only x and y move; z is kept as it is.
        position.set(position.x + (-currentX / scale), position.y + (currentY / scale), position.z + 0f);
    }

    @Override
    public final void touchUp(a2.InputEvent event, float x, float y, int pointer, int button)
    {
    }
}
