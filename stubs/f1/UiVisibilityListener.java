package f1;

import android.view.View;

/** Stand-in for the backend's system-UI visibility listener: when the bars come back, immersive mode is set again. */
public class UiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final GameActivityBase app;

    public UiVisibilityListener(GameActivityBase app) {
        this.app = app;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        app.handler.post(() -> app.getWindow().getDecorView().setSystemUiVisibility(5894));
    }
}
