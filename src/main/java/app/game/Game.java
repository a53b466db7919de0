package app.game;

/** The game's assets under another name, used for its constants (see GameAssets). */
public class Game extends GameAssets {
}
