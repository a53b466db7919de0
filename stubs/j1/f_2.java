package j1;

/**
 * Stand-in for libGDX's ParticleEffect: c the emitters; o updates, g isComplete, n(true) resets
 * (starts again), b draws (nothing to draw here).
 */
public class f_2 {
    public final e2.a_2<h_2> c = new e2.a_2<>();

    public f_2() {
    }

    /** A copy of the effect, with new emitters. */
    public f_2(f_2 effect) {
        for (h_2 emitter : effect.c) c.b(new h_2(emitter));
    }

    /** update */
    public void o(float delta) {
        for (h_2 emitter : c) emitter.update(delta);
    }

    /** isComplete */
    public boolean g() {
        for (h_2 emitter : c) if (!emitter.isComplete()) return false;
        return true;
    }

    /** reset(resetScaling) */
    public void n(boolean resetScaling) {
        for (h_2 emitter : c) emitter.start();
    }

    /** draw */
    public void b(a_2 batch) {
    }
}
