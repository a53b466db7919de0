/*
 * Tracks with one flag whether the bound activity is between onCreate and onStop.
 */
package b7;

/**
 * A component the launcher drives through its onCreate and onStop (MainGame.soundService); it only
 * keeps whether the activity is created and not stopped.
 */
public final class LifecycleComponent {
    public final ActivityBinder binder;
    /**
     * False until onCreate runs, and false again after onStop.
     */
    public boolean active;

    public LifecycleComponent(ActivityBinder binder) {
        this.binder = binder;
    }

    public final void onCreate() {
        active = true;
    }

    public final void onStop() {
        active = false;
    }
}
