package app.editor;

public final class DigitInputFilter implements c2.a0_2.e_2
{
    @Override
    public final boolean a(char c)
    {
        final String values = Character.toString(c);
        // matches() needs the whole string to match, so only one ASCII digit passes.
        return values.matches("^[0-9]");
    }
}
