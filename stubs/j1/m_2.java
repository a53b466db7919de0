package j1;

/** Stand-in for libGDX's SpriteBatch under its shrunk name. */
public class m_2 extends a_2 {
}
