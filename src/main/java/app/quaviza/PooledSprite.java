package app.quaviza;

/**
 * Sprite that returns itself to its pool.
 */
public final class PooledSprite extends c2.Image implements e2.Pool.a_2 {
    public final e2.Pool<PooledSprite> pool;

    public PooledSprite(e2.Pool<PooledSprite> pool, d2.Drawable source) {
        super(source);
        this.pool = pool;
    }

    /**
     * Frees itself into the pool before the parent's G() runs.
     */
    @Override
    public final boolean G() {
        pool.b(this);
        return super.G();
    }

    @Override
    public final void n() {
        Q(1);
        K(i1.Color.WHITE);
        N(0, 0);
        s();
    }
}
