package j1;

/**
 * Stand-in for libGDX's ParticleEffect: c the emitters; o updates, g isComplete, n(true) resets
 * (starts again), b draws (nothing to draw here).
 */
public class ParticleEffect {
    public final e2.Array<ParticleEmitter> c = new e2.Array<>();

    public ParticleEffect() {
    }

    /** A copy of the effect, with new emitters. */
    public ParticleEffect(ParticleEffect effect) {
        for (ParticleEmitter emitter : effect.c) c.add(new ParticleEmitter(emitter));
    }

    /** update */
    public void o(float delta) {
        for (ParticleEmitter emitter : c) emitter.update(delta);
    }

    /** isComplete */
    public boolean g() {
        for (ParticleEmitter emitter : c) if (!emitter.isComplete()) return false;
        return true;
    }

    /** reset(resetScaling) */
    public void n(boolean resetScaling) {
        for (ParticleEmitter emitter : c) emitter.start();
    }

    /** draw */
    public void b(Batch batch) {
    }
}
