/*
 * Accepts a typed character only when it is one ASCII digit, 0 to 9.
 */
package app.editor;

public final class DigitFilter implements c2.TextField.e_2 {

    @Override
    public final boolean acceptChar(char c) {
        return Character.toString(c).matches("^[0-9]");
    }
}
