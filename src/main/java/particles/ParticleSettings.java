package particles;

import app.util.r_2;
import app.util.t_2;

import p1.b_2;

/**
 * Subclasses cannot change how these two bounds are read, since b is final.
 */
public abstract class ParticleSettings extends b_2 {
    // Reads the particle count bounds; the values are not kept.
    @Override
    public final void b(r_2 reader, t_2 data) {
        reader.g(Integer.TYPE, null, data.o("minParticleCount")).intValue();
        reader.g(Integer.TYPE, null, data.o("maxParticleCount")).intValue();
    }
}
