package a1;

/** Stand-in for libGDX's InputMultiplexer: a is addProcessor; an event goes to each processor until one takes it. */
public class f_2 implements g_2 {
    public final java.util.List<g_2> processors = new java.util.ArrayList<>();

    public f_2(g_2... processors) {
        java.util.Collections.addAll(this.processors, processors);
    }

    /** addProcessor */
    public void a(g_2 processor) {
        processors.add(processor);
    }

    private g_2[] snapshot() {
        return processors.toArray(new g_2[0]);
    }

    public boolean keyDown(int keycode) {
        for (g_2 p : snapshot()) if (p.keyDown(keycode)) return true;
        return false;
    }

    public boolean keyUp(int keycode) {
        for (g_2 p : snapshot()) if (p.keyUp(keycode)) return true;
        return false;
    }

    public boolean keyTyped(char character) {
        for (g_2 p : snapshot()) if (p.keyTyped(character)) return true;
        return false;
    }

    public boolean touchDown(int x, int y, int pointer, int button) {
        for (g_2 p : snapshot()) if (p.touchDown(x, y, pointer, button)) return true;
        return false;
    }

    public boolean touchUp(int x, int y, int pointer, int button) {
        for (g_2 p : snapshot()) if (p.touchUp(x, y, pointer, button)) return true;
        return false;
    }

    public boolean touchDragged(int x, int y, int pointer) {
        for (g_2 p : snapshot()) if (p.touchDragged(x, y, pointer)) return true;
        return false;
    }

    public boolean scrolled(float amountX, float amountY) {
        for (g_2 p : snapshot()) if (p.scrolled(amountX, amountY)) return true;
        return false;
    }
}
