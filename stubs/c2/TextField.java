package c2;

/**
 * Stand-in for scene2d's TextField: v is the text, j0 setText, G the filter (e_2), F the listener
 * (f_2), H the on-screen keyboard, V the max length, K the text alignment. It takes typed keys
 * while it has the keyboard focus.
 */
public class TextField extends Widget {
    public String v = "";
    public e_2 G;
    public f_2 F;
    public final Keyboard H = new Keyboard();
    public int V;
    public int K = 8;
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
                    if (!v.isEmpty()) v = v.substring(0, v.length() - 1);
                } else if (character != '\r' && character != '\n' && character != '\t') {
                    if ((G == null || G.a(character)) && (V <= 0 || v.length() < V)) v = v + character;
                }
                if (F != null) F.a(TextField.this, character);
                return true;
            }
        });
    }

    /** setText */
    public void j0(String text) {
        v = text == null ? "" : text;
    }

    @Override
    public float getPrefWidth() {
        return 150;
    }

    @Override
    public float getPrefHeight() {
        return style.a.a.lineHeight(1) * 1.2f;
    }

    @Override
    public String toString() {
        return v;
    }

    /** Stand-in for TextFieldFilter: a accepts a typed character. */
    public interface e_2 {
        boolean a(char c);
    }

    /** Stand-in for TextFieldListener: a is keyTyped. */
    public interface f_2 {
        void a(TextField field, char c);
    }

    /** Stand-in for the on-screen keyboard: a shows or hides it (there is none here, it keeps the state). */
    public static final class Keyboard {
        public boolean visible;

        public void a(boolean show) {
            visible = show;
        }
    }

    /** Stand-in for TextFieldStyle. */
    public static class g_2 {
        public j1.BitmapFont a;
        public i1.Color b;
        public d2.Drawable c, d, e;

        public g_2(j1.BitmapFont font, i1.Color fontColor, d2.Drawable cursor, d2.Drawable selection, d2.Drawable background) {
            a = font;
            b = fontColor;
            c = cursor;
            d = selection;
            e = background;
        }
    }
}
