package app.game;

/** The assets object MainGame creates; GameAssets holds the code, the other names are its superclasses. */
public class Assets extends Skin {
}
