package app.render;

/** Stand-in for libGDX's ParticleEffect as loaded from a .p file (libGDX's reader parses the emitters); the code is j1.f_2. */
public class EffectTemplate extends j1.f_2 {
    public EffectTemplate(h1.a_2 file) {
        com.badlogic.gdx.graphics.g2d.ParticleEffect parsed = new com.badlogic.gdx.graphics.g2d.ParticleEffect();
        parsed.loadEmitters(file);
        for (com.badlogic.gdx.graphics.g2d.ParticleEmitter emitter : parsed.getEmitters()) c.b(new j1.h_2(emitter));
    }
}
