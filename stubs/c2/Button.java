package c2;

/**
 * Stand-in for scene2d's Button: a table with a background per state that fires a change event
 * when clicked. q0 is the style, r0 checked, s0 disabled; B0 is setChecked (firing the change event).
 */
public class Button extends Table {
    public Style q0;
    public boolean r0;
    public boolean s0;
    public final d2.ClickListener clickListener;

    public Button(d2.Drawable up) {
        q0 = new Style();
        q0.a = up;
        touchable = 1;
        align = 1;
        clickListener = new d2.ClickListener() {
            @Override
            public void clicked(float x, float y) {
                if (s0) return;
                setChecked(!r0, true);
            }
        };
        addListener(clickListener);
        setSize(getPrefWidth(), getPrefHeight());
    }

    public void B0(boolean isChecked) {
        setChecked(isChecked, true);
    }

    public void setChecked(boolean isChecked, boolean fireEvent) {
        if (r0 == isChecked) return;
        r0 = isChecked;
        if (fireEvent) {
            d2.ChangeListener.ChangeEvent changeEvent = new d2.ChangeListener.ChangeEvent();
            if (fire(changeEvent)) r0 = !isChecked;
        }
    }

    public d2.Drawable backgroundDrawable() {
        if (r0 && q0.c != null) return q0.c;
        if (clickListener.pressed && q0.b != null) return q0.b;
        return q0.a;
    }

    @Override
    public float getPrefWidth() {
        float width = super.getPrefWidth();
        d2.Drawable up = q0 == null ? null : q0.a;
        return up != null ? Math.max(width, up.a()) : width;
    }

    @Override
    public float getPrefHeight() {
        float height = super.getPrefHeight();
        d2.Drawable up = q0 == null ? null : q0.a;
        return up != null ? Math.max(height, up.b()) : height;
    }

    @Override
    public void draw(j1.Batch batch, float parentAlpha) {
        background = backgroundDrawable();
        super.draw(batch, parentAlpha);
    }

    /** Stand-in for ButtonStyle: a up, b down, c checked. */
    public static class Style {
        public d2.Drawable a, b, c;
    }
}
