package app.editor;

public final class EnterKeyListener implements c2.a0_2.f_2 {
    @Override
    public final void a(c2.a0_2 field, char key) {
        // Either carriage return or line feed counts as Enter; any other character is ignored.
        if ((key == '\r') || (key == '\n')) {
            field.H.a(false);
        }
    }
}
