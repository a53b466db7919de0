package app.game;

/** The board: BoardManager. */
public interface Board extends GameModel {
}
