package app.quaviza;

/**
 * Sprite that returns itself to its pool.
 */
public final class PooledSprite extends c2.f_2 implements e2.b0_2.a_2 {
    public final e2.b0_2<PooledSprite> pool;

    public PooledSprite(e2.b0_2<PooledSprite> pool, d2.g_2 source) {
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
        K(i1.a_2.e);
        N(0, 0);
        s();
    }
}
