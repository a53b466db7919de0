/*
 * Image that returns itself to its pool when removed; reset restores scale 1, white colour,
 * position (0, 0) and no actions for the next use.
 */
package app.quaviza;

public final class PooledSprite extends c2.Image implements e2.Pool.a_2 {
    public final e2.Pool<PooledSprite> pool;

    public PooledSprite(e2.Pool<PooledSprite> pool, d2.Drawable source) {
        super(source);
        this.pool = pool;
    }

    /**
     * Frees itself into the pool before the parent's remove() runs.
     */
    @Override
    public final boolean remove() {
        pool.free(this);
        return super.remove();
    }

    @Override
    public final void reset() {
        setScale(1);
        setColor(i1.Color.WHITE);
        setPosition(0, 0);
        clearActions();
    }
}
