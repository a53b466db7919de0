package f1;

import android.content.Context;
import android.os.Handler;

/**
 * Stand-in for libGDX's AndroidApplication: the activity that hosts the game. Its lifecycle drives
 * the backend's frames (GameBackend); postRunnable posts a Runnable to the next frame.
 */
public class GameActivityBase extends app.backend.Application {
    public b0.AppLogger logger;
    public GameBackend backend;
    public ActivityInputHandler inputHandler;
    public LifecycleBridge lifecycleBridge;
    public AssetFileResolver fileResolver;
    public GameSettingsHandler settingsHandler;
    public app.engine.ApplicationListener listener;
    public Handler handler;
    public boolean immersiveMode;
    public GameViewHandler viewHandler;
    public final java.util.List<Runnable> runnables = new java.util.ArrayList<>();
    public final java.util.List<LifecycleListener> lifecycleListeners = new java.util.ArrayList<>();

    /** A listener told of pause, resume and dispose (libGDX's LifecycleListener). */
    public interface LifecycleListener {
        void pause();

        void resume();

        void dispose();
    }

    public void addLifecycleListener(LifecycleListener lifecycleListener) {
        lifecycleListeners.add(lifecycleListener);
    }

    /** postRunnable: runs at the start of the next frame, on the frame thread (the main looper here). */
    public void postRunnable(Runnable runnable) {
        synchronized (runnables) {
            runnables.add(runnable);
        }
    }

    /** getPreferences */
    public AndroidPreferences getPreferences(String name) {
        return new AndroidPreferences(getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lifecycle listeners are never resumed here, while libGDX resumes them on the render
        // thread.
        if (backend != null) backend.onResume();
    }

    @Override
    protected void onPause() {
        if (backend != null) backend.onPause();
        // The game listener is paused before the lifecycle listeners here, while libGDX pauses the
        // lifecycle listeners first.
        for (LifecycleListener l : lifecycleListeners) l.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (backend != null) backend.onDestroy();
        for (LifecycleListener l : lifecycleListeners) l.dispose();
        super.onDestroy();
    }
}
