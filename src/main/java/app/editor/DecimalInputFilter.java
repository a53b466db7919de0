/*
 * Filters text-field input one character at a time, accepting only characters in the regex class.
 */
package app.editor;

public final class DecimalInputFilter implements c2.TextField.e_2 {
    @Override
    public final boolean acceptChar(char letter) {
        final String value = Character.toString(letter);
        return value.matches("^[0-9|\\.]");
    }
}
