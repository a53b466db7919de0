package j1;

/** Stand-in for libGDX's SpriteBatch. */
public class SpriteBatch extends Batch {
}
