/*
 * Keeps a pool of PooledBall views. newObject creates them on demand, and each view puts itself
 * back into the pool that made it when onFinished is called; reset drops its ball and sprite
 * references.
 */
package app.quaviza;

/**
 * Pool of ball views that can return themselves when finished.
 */
public final class BallViewPool extends e2.Pool {

    public BallViewPool() {
        super(200, Integer.MAX_VALUE);
    }

    @Override
    public final Object newObject() {
        return new PooledBall();
    }

    /**
     * Returns itself to the enclosing pool when finished.
     */
    public final class PooledBall extends BallView implements Finishable {

        @Override
        public final void onFinished() {
            // PooledBall is an inner class, so BallViewPool.this is the exact pool instance that
            // created this view.
            BallViewPool.this.free(this);
        }

        /**
         * Clears its references so a pooled instance holds no ball or sprite.
         */
        @Override
        public final void reset() {
            this.ball = null;
            this.sprite = null;
        }
    }
}
