package f1;

/** Stand-in for the backend's audio lifecycle listener: the audio stand-in has nothing to pause or resume. */
public class ForegroundHandler implements GameActivityBase.LifecycleListener {
    public final GameActivityBase app;

    public ForegroundHandler(GameActivityBase app) {
        this.app = app;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void dispose() {
    }
}
