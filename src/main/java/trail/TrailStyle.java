/*
 * Maps ball types to trail looks, each with a width, two taper flags, a colour flag and a length
 * in past positions.
 */
package trail;

import com.fennorio.onemorebrick.model.BallType;

/**
 * The look of a ball's trail. The ball renderer picks the texture by declaration order: the flat
 * texture for FLAT and TAPERED, the rainbow texture for RAINBOW.
 */
public enum TrailStyle {
    FLAT(0.3f, false, false, true, 12),
    /**
     * The only style that keeps the texture's own colours instead of the ball's.
     */
    RAINBOW(0.3f, false, false, false, 16),
    /**
     * Tapers both width and radius, and keeps the fewest positions, 10.
     */
    TAPERED(0.3f, true, true, true, 10);

    /** Trail width in world units, at the ball. */
    public final float width;
    public final boolean taperWidth;
    public final boolean taperRadius;
    /** Tint the trail with the ball's colour; otherwise it keeps the texture's colours. */
    public final boolean useBallColor;
    /** How many past positions of a ball the trail keeps. */
    public final int maxLength;

    TrailStyle(float width, boolean taperWidth, boolean taperRadius, boolean useBallColor, int maxLength) {
        this.width = width;
        this.taperWidth = taperWidth;
        this.taperRadius = taperRadius;
        this.useBallColor = useBallColor;
        this.maxLength = maxLength;
    }

    public static TrailStyle forBallType(BallType type) {
        switch (type) {
            case TRAIL:
                return FLAT;
            case RAINBOW:
                return RAINBOW;
            case DROPLET:
                return TAPERED;
            // Any other ball type has no trail, so callers must check the type before asking.
            default:
                throw new IllegalArgumentException("No trail for " + type);
        }
    }
}
