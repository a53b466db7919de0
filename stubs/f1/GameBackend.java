package f1;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Stand-in for libGDX's AndroidGraphics: owns the game view and runs the frames on the main looper
 * (about 60 a second) while the activity is resumed: create once the view has a size, resize when
 * it changes, then the posted Runnables, the input events and render. width/height and the back
 * buffer size are the view's size, d..g the safe insets (none here). There is no GL:
 * androidx.lifecycle.Gdx.gl (and libGDX's Gdx.gl) is a GL20 that draws nothing.
 */
public class GameBackend implements Runnable {
    public final GameActivityBase application;
    public final g1.GameView view;
    public int width, height;
    public int backBufferWidth, backBufferHeight;
    public int d, e, f, g;
    /** Frame time, in seconds. */
    public float deltaTime;
    public long frameId;
    public boolean created, running;
    private long lastFrameMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public GameBackend(GameActivityBase activity, GameConfig config, g1.ViewFactoryOptions strategy) {
        this.application = activity;
        this.view = new g1.GameView(activity, strategy);
        androidx.lifecycle.Gdx.gl = app.gl.NoGL.GL;
        com.badlogic.gdx.Gdx.gl = com.badlogic.gdx.Gdx.gl20 = app.gl.NoGL.GL;
    }

    void onResume() {
        if (running) return;
        running = true;
        if (created) application.listener.resume();
        lastFrameMillis = SystemClock.uptimeMillis();
        handler.post(this);
    }

    void onPause() {
        if (!running) return;
        running = false;
        handler.removeCallbacks(this);
        if (created) application.listener.pause();
    }

    void onDestroy() {
        onPause();
        if (created) application.listener.dispose();
        created = false;
    }

    /** One frame. */
    @Override
    public void run() {
        if (!running) return;
        handler.postDelayed(this, 16);
        long now = SystemClock.uptimeMillis();
        deltaTime = (now - lastFrameMillis) / 1000f;
        lastFrameMillis = now;
        int w = view.getWidth(), h = view.getHeight();
        if (w == 0 || h == 0) return;
        boolean sizeChanged = w != width || h != height;
        width = backBufferWidth = w;
        height = backBufferHeight = h;
        if (!created) {
            created = true;
            deltaTime = 0;
            application.listener.create();
            application.listener.resize(w, h);
        } else if (sizeChanged) application.listener.resize(w, h);
        Runnable[] posted;
        synchronized (application.runnables) {
            posted = application.runnables.toArray(new Runnable[0]);
            application.runnables.clear();
        }
        for (Runnable r : posted) r.run();
        application.inputHandler.processEvents();
        frameId++;
        application.listener.render();
    }
}
