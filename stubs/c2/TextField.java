/*
 * Edits only at the end of the text, with no cursor, selection, clipboard or tab to the next
 * field.
 */
package c2;

/**
 * Stand-in for scene2d's TextField: filter is an e_2 (TextFieldFilter), listener an f_2
 * (TextFieldListener). It takes typed keys while it has the keyboard focus.
 */
public class TextField extends Widget {
    public String text = "";
    public e_2 filter;
    public f_2 listener;
    public final Keyboard keyboard = new Keyboard();
    public int maxLength;
    public int textHAlign = 8;
    public g_2 style;

    public TextField(g_2 style) {
        this.style = style;
        touchable = 1;
        setSize(getPrefWidth(), getPrefHeight());
        addListener(new a2.InputListener() {
            @Override
            public boolean touchDown(a2.InputEvent event, float x, float y, int pointer, int button) {
                if (a_5 != null) a_5.setKeyboardFocus(TextField.this);
                return true;
            }

            @Override
            public boolean keyTyped(a2.InputEvent event, char character) {
                if (a_5 == null || a_5.keyboardFocus != TextField.this) return false;
                if (character == '\b') {
                    if (!text.isEmpty()) text = text.substring(0, text.length() - 1);
                } else if (character != '\r' && character != '\n' && character != '\t') {
                    if ((filter == null || filter.acceptChar(character)) && (maxLength <= 0 || text.length() < maxLength)) text = text + character;
                }
                if (listener != null) listener.keyTyped(TextField.this, character);
                return true;
            }
        });
    }

    /** setText */
    public void setText(String text) {
        // The library runs new text through the filter and max length; this stub stores it as
        // given.
        this.text = text == null ? "" : text;
    }

    @Override
    public float getPrefWidth() {
        return 150;
    }

    @Override
    public float getPrefHeight() {
        return style.font.a.lineHeight(1) * 1.2f;
    }

    @Override
    public String toString() {
        return text;
    }

    /** Stand-in for TextFieldFilter. */
    public interface e_2 {
        boolean acceptChar(char c);
    }

    /** Stand-in for TextFieldListener. */
    public interface f_2 {
        void keyTyped(TextField field, char c);
    }

    /** Stand-in for the on-screen keyboard: show shows or hides it (there is none here, it keeps the state). */
    public static final class Keyboard {
        public boolean visible;

        public void show(boolean show) {
            visible = show;
        }
    }

    /** Stand-in for TextFieldStyle. */
    public static class g_2 {
        public j1.BitmapFont font;
        public i1.Color fontColor;
        public d2.Drawable cursor, selection, background;

        public g_2(j1.BitmapFont font, i1.Color fontColor, d2.Drawable cursor, d2.Drawable selection, d2.Drawable background) {
            this.font = font;
            this.fontColor = fontColor;
            this.cursor = cursor;
            this.selection = selection;
            this.background = background;
        }
    }
}
