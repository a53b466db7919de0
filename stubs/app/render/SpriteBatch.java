package app.render;

/** Stand-in for libGDX's SpriteBatch under the readable name MainGame uses; the code is j1.SpriteBatch. */
public class SpriteBatch extends j1.SpriteBatch {
}
