package app.editor;

public final class EnterKeyListener implements c2.TextField.f_2 {
    @Override
    public final void keyTyped(c2.TextField field, char key) {
        // Either carriage return or line feed counts as Enter; any other character is ignored.
        if ((key == '\r') || (key == '\n')) {
            field.keyboard.show(false);
        }
    }
}
