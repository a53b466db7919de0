package j1;

/**
 * Stand-in for libGDX's ParticleEmitter: libGDX's reader gives its duration and whether it is
 * continuous; here it only keeps its position, tint and time (there are no particles to draw).
 */
public class ParticleEmitter {
    public final com.badlogic.gdx.graphics.g2d.ParticleEmitter source;
    public final Tint tint = new Tint();
    public float x, y, durationMillis, elapsedMillis;
    public boolean continuous, allowCompletion;

    public ParticleEmitter(com.badlogic.gdx.graphics.g2d.ParticleEmitter source) {
        this.source = source;
        durationMillis = source.getDuration().getLowMax();
        continuous = source.isContinuous();
        tint.colors = source.getTint().getColors();
    }

    public ParticleEmitter(ParticleEmitter emitter) {
        this(emitter.source);
    }

    /** setPosition */
    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void start() {
        elapsedMillis = 0;
        allowCompletion = false;
    }

    public void update(float delta) {
        elapsedMillis += delta * 1000;
    }

    public boolean isComplete() {
        // Delay and live particles are not counted; libGDX's emitter also waits out its delay and
        // until every active particle has died.
        return (!continuous || allowCompletion) && elapsedMillis >= durationMillis;
    }

    /** Stand-in for GradientColorValue: c the colours. */
    public static class Tint {
        public float[] colors;
    }
}
