/*
 * Declares no mouseMoved, which libGDX's InputProcessor has.
 */
package a1;

/** Stand-in for libGDX's InputProcessor. */
public interface InputProcessor {
    boolean keyDown(int keycode);

    boolean keyUp(int keycode);

    boolean keyTyped(char character);

    boolean touchDown(int screenX, int screenY, int pointer, int button);

    boolean touchUp(int screenX, int screenY, int pointer, int button);

    boolean touchDragged(int screenX, int screenY, int pointer);

    boolean scrolled(float amountX, float amountY);
}
