package core;

/** The game's assets under another name (see app.game.GameAssets). */
public class Assets extends app.assets.Assets {
}
