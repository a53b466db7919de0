package a2;

/** Stand-in for scene2d's Event. */
public class Event implements e2.Pool.a_2 {
    public Stage stage;
    public Actor target;
    public Actor listenerActor;
    public boolean capture;
    public boolean handled;
    public boolean stopped;
    public boolean cancelled;
    public boolean bubbles = true;

    public void handle() {
        handled = true;
    }

    public void stop() {
        stopped = true;
    }

    public void cancel() {
        cancelled = true;
        stopped = true;
        handled = true;
    }

    @Override
    public void reset() {
        stage = null;
        target = null;
        listenerActor = null;
        capture = false;
        bubbles = true;
        handled = false;
        stopped = false;
        cancelled = false;
    }
}
