package app.render;

/** Stand-in for libGDX's ParticleEffect as loaded from a .p file (libGDX's reader parses the emitters); the code is j1.ParticleEffect. */
public class EffectTemplate extends j1.ParticleEffect {
    public EffectTemplate(h1.FileHandle file) {
        com.badlogic.gdx.graphics.g2d.ParticleEffect parsed = new com.badlogic.gdx.graphics.g2d.ParticleEffect();
        // Only the emitters are read; no images are taken from an atlas, as ParticleEffect.load
        // with an atlas would do.
        parsed.loadEmitters(file);
        for (com.badlogic.gdx.graphics.g2d.ParticleEmitter emitter : parsed.getEmitters()) emitters.add(new j1.ParticleEmitter(emitter));
    }
}
