/*
 * Wraps a pooled particle effect as an actor: position and tint are pushed to every emitter, act
 * advances the effect, and once it completes the actor detaches itself and frees the effect.
 */
package app.quaviza;

public final class EffectActor extends a2.Actor {

    public final j1.ParticleEffectPool.a_2 effect;

    public EffectActor(j1.ParticleEffectPool.a_2 effect) {
        this.effect = effect;
        touchable = 2;
    }

    @Override
    public final void setColor(i1.Color color) {
        s.set(color);
        // Every emitter gets this same array, so all share one tint; alpha is not part of it.
        float[] tint = { color.r, color.g, color.b };

        e2.Array.b_2<j1.ParticleEmitter> emitters = effect.emitters.iterator();
        while (emitters.hasNext()) {
            emitters.next().tint.colors = tint;
        }
    }

    @Override
    public final void setPosition(float x, float y) {
        super.setPosition(x, y);
        e2.Array emitters = effect.emitters;
        for (int i = 0, size = emitters.size; i < size; i++) {
            ((j1.ParticleEmitter) emitters.get(i)).setPosition(x, y);
        }
    }

    @Override
    public final void act(float delta) {
        j1.ParticleEffectPool.a_2 effect = this.effect;
        effect.update(delta);
        // remove runs before free, so the actor leaves the stage before its effect goes back for
        // reuse.
        if (effect.isComplete()) {
            remove();
            // hands the effect back to the pool it came from
            effect.free();
        }
    }

    @Override
    public final void draw(j1.Batch batch, float parentAlpha) {
        // Nothing is drawn while visible is false.
        if (visible) {
            effect.draw(batch);
        }
    }
}
