/*
 * Countdown callback that asks the world's listener to show the magnet button once the countdown
 * elapses; it only ever passes true.
 */
package challenge.game;

import game.aim.Countdown;

/** When a shot has run for its countdown, offers the magnet button (call the balls back). */
public final class MagnetHint implements Countdown.Callback {
    public final ChallengeGame world;

    public MagnetHint(ChallengeGame world) {
        this.world = world;
    }

    @Override
    public void onElapsed() {
        world.listener.onMagnetToggled(true);
    }
}
