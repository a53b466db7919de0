package a2;

/**
 * Stand-in for scene2d's InputListener: d is keyDown, i touchDown, j touchDragged, k touchUp and
 * h scrolled.
 */
public class InputListener implements EventListener {
    private final w1.Vector2 tmpCoords = new w1.Vector2();

    @Override
    public boolean a(Event e) {
        if (!(e instanceof InputEvent)) return false;
        InputEvent event = (InputEvent) e;
        switch (event.type) {
            case keyDown:
                return d(event.keyCode);
            case keyUp:
                return keyUp(event.keyCode);
            case keyTyped:
                return keyTyped(event, event.character);
            default:
        }
        event.toCoordinates(event.c, tmpCoords);
        float x = tmpCoords.c, y = tmpCoords.d;
        switch (event.type) {
            case touchDown:
                boolean handled = i(event, x, y, event.pointer, event.button);
                if (handled && event.touchFocus) event.a.addTouchFocus(this, event.c, event.b, event.pointer, event.button);
                return handled;
            case touchUp:
                k(event, x, y, event.pointer, event.button);
                return true;
            case touchDragged:
                j(event, x, y, event.pointer);
                return true;
            case scrolled:
                return h(event.scrollAmountX, event.scrollAmountY);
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

    /** touchDown */
    public boolean i(InputEvent event, float x, float y, int pointer, int button) {
        return false;
    }

    /** touchDragged */
    public void j(InputEvent event, float x, float y, int pointer) {
    }

    /** touchUp */
    public void k(InputEvent event, float x, float y, int pointer, int button) {
    }

    /** scrolled */
    public boolean h(float amountX, float amountY) {
        return false;
    }

    /** keyDown */
    public boolean d(int keyCode) {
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
