package app.editor;

public final class ConfirmOnEnterListener implements c2.a0_2.f_2 {
    @Override
    public final void a(c2.a0_2 field, char key) {
        // Same as EnterKeyListener: either carriage return or line feed triggers field.H.a(false).
        if ((key == '\r') || (key == '\n')) {
            field.H.a(false);
        }
    }
}
