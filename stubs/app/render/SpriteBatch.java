package app.render;

/** Stand-in for libGDX's SpriteBatch under the readable name MainGame uses; the code is j1.m_2. */
public class SpriteBatch extends j1.m_2 {
}
