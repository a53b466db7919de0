package app.game;

/** The game's assets under another name (see GameAssets). */
public class Skin extends core.AppConfig {
}
