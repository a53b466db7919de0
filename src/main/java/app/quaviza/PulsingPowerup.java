/*
 * Powerup actor whose scale pulses from 1 up to 1.2 and back after a hit.
 */
package app.quaviza;

public final class PulsingPowerup extends PowerupActor {
    public float pulse = 0;

    @Override
    public final void act(float delta) {
        super.act(delta);
        if(entity.isHit()) pulse = 1f;
        if(pulse > 0) {
            // Falls by 10 times delta, spanning a total delta of 0.1; pulse 0.5 gives the peak
            // scale 1.2.
            pulse -= delta * 10f;
            if(pulse < 0) {
                pulse = 0;
            }
            if(pulse <= 0.5f) {
                setScale(pulse / 0.5f * 0.2f + 1f);
            } else {
                setScale((1 - pulse) / 0.5f * 0.2f + 1f);
            }
        }
    }
}
