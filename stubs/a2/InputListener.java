package a2;

/** Stand-in for scene2d's InputListener. */
public class InputListener implements EventListener {
    private final w1.Vector2 tmpCoords = new w1.Vector2();

    @Override
    public boolean handle(Event e) {
        if (!(e instanceof InputEvent)) return false;
        InputEvent event = (InputEvent) e;
        switch (event.type) {
            case keyDown:
                // keyDown, keyUp and scrolled here take no event, and scrolled gets no x or y,
                // unlike scene2d's listener; mouseMoved events reach the default case and return
                // false because there is no mouseMoved callback.
                return keyDown(event.keyCode);
            case keyUp:
                return keyUp(event.keyCode);
            case keyTyped:
                return keyTyped(event, event.character);
            default:
        }
        event.toCoordinates(event.listenerActor, tmpCoords);
        float x = tmpCoords.x, y = tmpCoords.y;
        switch (event.type) {
            case touchDown:
                boolean handled = touchDown(event, x, y, event.pointer, event.button);
                if (handled && event.touchFocus) event.stage.addTouchFocus(this, event.listenerActor, event.target, event.pointer, event.button);
                return handled;
            case touchUp:
                touchUp(event, x, y, event.pointer, event.button);
                return true;
            case touchDragged:
                touchDragged(event, x, y, event.pointer);
                return true;
            case scrolled:
                return scrolled(event.scrollAmountX, event.scrollAmountY);
            case enter:
                enter(event, x, y, event.pointer, event.relatedActor);
                return false;
            case exit:
                exit(event, x, y, event.pointer, event.relatedActor);
                return false;
            default:
                return false;
        }
    }

    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return false;
    }

    public void touchDragged(InputEvent event, float x, float y, int pointer) {
    }

    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    }

    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    public boolean keyDown(int keyCode) {
        return false;
    }

    public boolean keyUp(int keyCode) {
        return false;
    }

    public boolean keyTyped(InputEvent event, char character) {
        return false;
    }

    public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
    }

    public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
    }
}
