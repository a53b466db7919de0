package app.engine;

/** Stand-in for libGDX's ApplicationListener: what the backend drives. */
public interface ApplicationListener {
    void create();

    void resize(int width, int height);

    void render();

    void pause();

    void resume();

    void dispose();
}
