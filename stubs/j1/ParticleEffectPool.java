package j1;

/** Stand-in for libGDX's ParticleEffectPool: obtains copies of one effect, started. */
public class ParticleEffectPool extends e2.Pool<ParticleEffectPool.a_2> {
    public final ParticleEffect effect;

    public ParticleEffectPool(ParticleEffect effect, int initialCapacity, int max) {
        super(initialCapacity, max);
        this.effect = effect;
    }

    @Override
    public a_2 newObject() {
        a_2 pooled = new a_2(this, effect);
        pooled.reset(true);
        return pooled;
    }

    @Override
    public a_2 obtain() {
        a_2 pooled = super.obtain();
        pooled.reset(true);
        return pooled;
    }

    /** Stand-in for PooledEffect: free hands it back to its pool. */
    public static class a_2 extends ParticleEffect {
        public final ParticleEffectPool pool;

        public a_2(ParticleEffectPool pool, ParticleEffect effect) {
            super(effect);
            this.pool = pool;
        }

        public void free() {
            pool.free(this);
        }
    }
}
