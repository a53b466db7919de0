/*
 * Copies the processor list into a new array for each event, where libGDX iterates a
 * SnapshotArray; addProcessor here accepts null, which libGDX rejects, and there is no mouseMoved.
 */
package a1;

/** Stand-in for libGDX's InputMultiplexer: an event goes to each processor until one takes it. */
public class InputMultiplexer implements InputProcessor {
    public final java.util.List<InputProcessor> processors = new java.util.ArrayList<>();

    public InputMultiplexer(InputProcessor... processors) {
        java.util.Collections.addAll(this.processors, processors);
    }

    /** addProcessor */
    public void addProcessor(InputProcessor processor) {
        processors.add(processor);
    }

    private InputProcessor[] snapshot() {
        return processors.toArray(new InputProcessor[0]);
    }

    public boolean keyDown(int keycode) {
        for (InputProcessor p : snapshot()) if (p.keyDown(keycode)) return true;
        return false;
    }

    public boolean keyUp(int keycode) {
        for (InputProcessor p : snapshot()) if (p.keyUp(keycode)) return true;
        return false;
    }

    public boolean keyTyped(char character) {
        for (InputProcessor p : snapshot()) if (p.keyTyped(character)) return true;
        return false;
    }

    public boolean touchDown(int x, int y, int pointer, int button) {
        for (InputProcessor p : snapshot()) if (p.touchDown(x, y, pointer, button)) return true;
        return false;
    }

    public boolean touchUp(int x, int y, int pointer, int button) {
        for (InputProcessor p : snapshot()) if (p.touchUp(x, y, pointer, button)) return true;
        return false;
    }

    public boolean touchDragged(int x, int y, int pointer) {
        for (InputProcessor p : snapshot()) if (p.touchDragged(x, y, pointer)) return true;
        return false;
    }

    public boolean scrolled(float amountX, float amountY) {
        for (InputProcessor p : snapshot()) if (p.scrolled(amountX, amountY)) return true;
        return false;
    }
}
