package app.quaviza;

/**
 * Adds an onFinished callback on top of e2.Pool.a_2.
 */
public interface Finishable extends e2.Pool.a_2 {
    void onFinished();
}
