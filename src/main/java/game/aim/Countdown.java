package game.aim;

/**
 * Basic concept for stuff that counts down upon ticking.
 */
public final class Countdown {

    public final Callback callback;
    public float remaining;
    public float duration;

    public Countdown(float duration, Callback callback) {
        this.duration = duration;
        this.callback = callback;
        this.remaining = duration;
    }

    /**
     * Update countdown
     *
     * @param delta Time between frames in seconds
     */
    public final void tick(float delta) {
        // The callback fires once, on the tick that crosses zero. Later ticks do nothing. A
        // duration of zero or less never fires it.
        if (remaining > 0.0F) {
            remaining -= delta;
            if (remaining <= 0.0F) {
                callback.onElapsed();
            }
        }
    }

    /** Callback for when this countdown is finished */
    public interface Callback {
        void onElapsed();
    }
}
