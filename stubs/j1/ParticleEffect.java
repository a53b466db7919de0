package j1;

/**
 * Stand-in for libGDX's ParticleEffect: reset(true) starts it again; draw has nothing to draw here.
 */
public class ParticleEffect {
    public final e2.Array<ParticleEmitter> emitters = new e2.Array<>();

    public ParticleEffect() {
    }

    /** A copy of the effect, with new emitters. */
    public ParticleEffect(ParticleEffect effect) {
        for (ParticleEmitter emitter : effect.emitters) emitters.add(new ParticleEmitter(emitter));
    }

    /** update */
    public void update(float delta) {
        for (ParticleEmitter emitter : emitters) emitter.update(delta);
    }

    /** isComplete */
    public boolean isComplete() {
        for (ParticleEmitter emitter : emitters) if (!emitter.isComplete()) return false;
        return true;
    }

    /** reset(resetScaling) */
    public void reset(boolean resetScaling) {
        // resetScaling is ignored; libGDX's reset(true) also undoes any earlier scaleEffect.
        for (ParticleEmitter emitter : emitters) emitter.start();
    }

    /** draw */
    public void draw(Batch batch) {
    }
}
