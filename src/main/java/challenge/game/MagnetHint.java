package challenge.game;

import game.aim.Countdown;

/** When a shot has run for its countdown, offers the magnet button (call the balls back). */
public final class MagnetHint implements Countdown.Callback {
    public final ChallengeGame game;

    public MagnetHint(ChallengeGame game) {
        this.game = game;
    }

    @Override
    public void onElapsed() {
        game.listener.onMagnetToggled(true);
    }
}
