/*
 * Countdown callback that asks the world's listener to show the fast-forward button once the
 * countdown elapses; it only ever passes true.
 */
package challenge.game;

import game.aim.Countdown;

/** When a shot has run for its countdown, offers the fast-forward button. */
public final class FastForwardHint implements Countdown.Callback {
    public final ChallengeGame world;

    public FastForwardHint(ChallengeGame world) {
        this.world = world;
    }

    @Override
    public void onElapsed() {
        world.listener.onFastForwardToggled(true);
    }
}
