package app.game;

/** The board model the ball view is built on (BoardManager). */
public interface GameModel {
}
