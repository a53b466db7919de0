/*
 * Applies challenge rules on top of GameWorld. The challenge supplies the ball specs, and setReady
 * charges one life up front. onTurnFinished checks for a win first, then for a loss after the
 * board moves, then for running out of lives.
 */
package challenge.game;

import app.game.GameWorld;
import app.game.MainGame;

import com.fennorio.onemorebrick.challenge.model.Challenge;

/**
 * The world configured for a challenge: the screen lays the board out; each shot uses a life (lives start
 * one above the challenge's shots); clearing every brick wins; running out of shots, or a brick reaching the
 * floor when the board moves down, loses.
 */
public final class ChallengeGame extends GameWorld {
    public final Challenge challenge;

    public ChallengeGame(MainGame main, Challenge challenge) {
        // Falls back to the player's selected specs when the challenge defines none.
        super(main, challenge.getBallSpecs() != null ? challenge.getBallSpecs() : selectedSpecs(main));
        this.challenge = challenge;
        // Called last, once challenge is assigned.
        build();
    }

    /** Each shot aimed uses a life, so the hearts show the shots left from the first aim on. */
    @Override
    public void setReady() {
        super.setReady();
        // With 6 lives when ready, the total becomes 5.
        lives.setTotal(lives.checkedValue(0) - 1);
        listener.onLivesChanged();
    }

    @Override
    protected void onTurnFinished() {
        // The win check comes first and returns, so clearing the board on the last shot still
        // wins.
        if (board.bricks.size == 0) {
            endGame(true, false);
            return;
        }
        if (challenge.isBoardMovesDown()) {
            board.dropItems(board.bricks);
            board.dropItems(board.powerups);
            board.removeDeadItems(board.powerups);
            if (board.hasDepletedBrick()) {
                endGame(false, true);
                return;
            }
        }
        // A count of 1 or less ends the game with a loss.
        if (lives.checkedValue(0) <= 1) {
            endGame(false, true);
        }
    }
}
