package app.engine;

/** Stand-in for libGDX's Game: hands the frames to the current screen. */
public abstract class Game implements ApplicationListener {
    /**
     * A plain field with no setScreen, so assigning it calls neither hide on the old screen nor
     * show on the new one, as libGDX's setScreen does.
     */
    public Screen screen;

    @Override
    public void render() {
        if (screen != null) screen.render(androidx.lifecycle.Gdx.graphics.deltaTime);
    }

    @Override
    public void resize(int width, int height) {
        if (screen != null) screen.resize(width, height);
    }

    @Override
    public void pause() {
        if (screen != null) screen.pause();
    }

    @Override
    public void resume() {
        if (screen != null) screen.resume();
    }

    @Override
    public void dispose() {
        if (screen != null) screen.hide();
    }
}
