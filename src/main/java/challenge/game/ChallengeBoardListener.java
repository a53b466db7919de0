/*
 * Bomb listener for challenge worlds that adds nothing to BombExplosionHandler's behaviour.
 */
package challenge.game;

/** The board's bomb listener in a challenge: bombs explode as the world's handler does it. */
public final class ChallengeBoardListener extends BombExplosionHandler {
    public ChallengeBoardListener(ChallengeGame world) {
        super(world);
    }
}
