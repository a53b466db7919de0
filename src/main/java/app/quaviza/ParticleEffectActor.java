/*
 * An actor that plays a particle effect: act advances it and, once the effect is complete, removes
 * the actor from its parent and resets the effect so it can be played again. Position and color
 * changes are pushed to every emitter.
 */
package app.quaviza;

public final class ParticleEffectActor extends a2.Actor {
    public final j1.ParticleEffect effect;

    public ParticleEffectActor(j1.ParticleEffect effect) {
        this.effect = effect;
        effect.reset(true);
        touchable = 2;
    }

    @Override
    public final void setColor(i1.Color color) {
        s.set(color);

        // One shared array of r, g and b goes to every emitter's tint, so all emitters take the
        // same single color; alpha is not passed on.
        float[] rgbPercents = new float[]{color.r, color.g, color.b};
        for (j1.ParticleEmitter emitter : effect.emitters) {
            emitter.tint.colors = rgbPercents;
        }
    }

    @Override
    public final void setPosition(float x, float y) {
        super.setPosition(x, y);

        e2.Array emitters = effect.emitters;
        int n = emitters.size;
        for (int i = 0; i < n; i++) {
            ((j1.ParticleEmitter) emitters.get(i)).setPosition(x, y);
        }
    }

    @Override
    public final void act(float delta) {
        effect.update(delta);
        if (effect.isComplete()) {
            remove();
            effect.reset(true);
        }
    }

    @Override
    public final void draw(j1.Batch batch, float parentAlpha) {
        // Draws only when visible is set; parentAlpha is not used.
        if (visible) {
            effect.draw(batch);
        }
    }
}
