package app.editor;

public final class EnterDismissListener implements c2.a0_2.f_2 {

    @Override
    public final void a(c2.a0_2 field, char c) {
        // Both line endings, carriage return and newline, count as Enter, and any other character
        // is ignored.
        if (c == '\r' || c == '\n') {
            field.H.a(false);
        }

    }
}
