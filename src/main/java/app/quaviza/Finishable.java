package app.quaviza;

/**
 * Adds an onFinished callback on top of e2.b0_2.a_2.
 */
public interface Finishable extends e2.b0_2.a_2 {
    void onFinished();
}
