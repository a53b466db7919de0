package challenge.game;

import game.aim.Countdown;

/** When a shot has run for its countdown, offers the fast-forward button. */
public final class FastForwardHint implements Countdown.Callback {
    public final ChallengeGame game;

    public FastForwardHint(ChallengeGame game) {
        this.game = game;
    }

    @Override
    public void onElapsed() {
        game.listener.onFastForwardToggled(true);
    }
}
