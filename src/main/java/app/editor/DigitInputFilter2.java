package app.editor;

/**
 * Lets through only ASCII digits 0 to 9, one character at a time.
 */
public final class DigitInputFilter2 implements c2.a0_2.e_2 {

    @Override
    public final boolean a(char c) {
        return Character.toString(c).matches("^[0-9]");
    }
}
