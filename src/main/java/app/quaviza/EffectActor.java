package app.quaviza;

/**
 * Wraps a particle effect and removes itself once the effect reports it is done.
 */
public final class EffectActor extends a2.b_2 {

    public final j1.g_2.a_2 effect;

    public EffectActor(j1.g_2.a_2 effect) {
        this.effect = effect;
        g = 2;
    }

    @Override
    public final void K(i1.a_2 color) {
        s.g(color);
        // Every emitter is given the same array instance.
        float[] tint = { color.a, color.b, color.c };

        e2.a_2.b_2<j1.h_2> emitters = effect.c.iterator();
        while (emitters.hasNext()) {
            emitters.next().n.c = tint;
        }
    }

    /**
     * Every emitter is moved along with the actor.
     */
    @Override
    public final void N(float x, float y) {
        super.N(x, y);
        e2.a_2 emitters = effect.c;
        for (int i = 0, size = emitters.d; i < size; i++) {
            ((j1.h_2) emitters.get(i)).k(x, y);
        }
    }

    @Override
    public final void o(float delta) {
        j1.g_2.a_2 effect = this.effect;
        effect.o(delta);
        // After this the effect is no longer owned here and must not be updated or drawn.
        if (effect.g()) {
            G();
            // hands the effect back to the pool it came from
            effect.free();
        }
    }

    @Override
    public final void v(j1.a_2 batch, float parentAlpha) {
        // Nothing is drawn while h is false.
        if (h) {
            effect.b(batch);
        }
    }
}
