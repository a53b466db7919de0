/*
 * Consumes no input: every handler returns false, and kind is only stored.
 */
package a1;

/** Stand-in for an input adapter the screens put first in their multiplexer; it passes every event on. */
public class InputAdapter implements InputProcessor {
    public final int kind;

    public InputAdapter(int kind) {
        this.kind = kind;
    }

    public boolean keyDown(int keycode) {
        return false;
    }

    public boolean keyUp(int keycode) {
        return false;
    }

    public boolean keyTyped(char character) {
        return false;
    }

    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    public boolean scrolled(float amountX, float amountY) {
        return false;
    }
}
