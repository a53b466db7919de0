package j1;

/** Stand-in for libGDX's ParticleEffectPool: obtains copies of one effect, started. */
public class g_2 extends e2.b0_2<g_2.a_2> {
    public final f_2 effect;

    public g_2(f_2 effect, int initialCapacity, int max) {
        super(initialCapacity, max);
        this.effect = effect;
    }

    @Override
    public a_2 d() {
        a_2 pooled = new a_2(this, effect);
        pooled.n(true);
        return pooled;
    }

    @Override
    public a_2 e() {
        a_2 pooled = super.e();
        pooled.n(true);
        return pooled;
    }

    /** Stand-in for PooledEffect: free hands it back to its pool. */
    public static class a_2 extends f_2 {
        public final g_2 pool;

        public a_2(g_2 pool, f_2 effect) {
            super(effect);
            this.pool = pool;
        }

        public void free() {
            pool.b(this);
        }
    }
}
