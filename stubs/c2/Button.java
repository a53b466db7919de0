package c2;

/**
 * Stand-in for scene2d's Button: a table with a background per state that fires a change event
 * when clicked; setChecked(boolean) fires the change event.
 */
public class Button extends Table {
    public Style style;
    public boolean isChecked;
    public boolean isDisabled;
    public final d2.ClickListener clickListener;

    public Button(d2.Drawable up) {
        style = new Style();
        style.up = up;
        touchable = 1;
        align = 1;
        clickListener = new d2.ClickListener() {
            @Override
            public void clicked(float x, float y) {
                if (isDisabled) return;
                setChecked(!isChecked, true);
            }
        };
        addListener(clickListener);
        setSize(getPrefWidth(), getPrefHeight());
    }

    public void setChecked(boolean isChecked) {
        setChecked(isChecked, true);
    }

    public void setChecked(boolean isChecked, boolean fireEvent) {
        if (this.isChecked == isChecked) return;
        this.isChecked = isChecked;
        if (fireEvent) {
            d2.ChangeListener.ChangeEvent changeEvent = new d2.ChangeListener.ChangeEvent();
            if (fire(changeEvent)) this.isChecked = !isChecked;
        }
    }

    public d2.Drawable backgroundDrawable() {
        // Checked wins over pressed here, unlike libGDX's Button, which shows the down drawable
        // while pressed even when the button is checked.
        if (isChecked && style.checked != null) return style.checked;
        if (clickListener.pressed && style.down != null) return style.down;
        return style.up;
    }

    @Override
    public float getPrefWidth() {
        float width = super.getPrefWidth();
        // Only the up drawable counts here; libGDX's Button also widens and heightens its
        // preferred size to the down and checked drawables' minimums.
        d2.Drawable up = style == null ? null : style.up;
        return up != null ? Math.max(width, up.getMinWidth()) : width;
    }

    @Override
    public float getPrefHeight() {
        float height = super.getPrefHeight();
        d2.Drawable up = style == null ? null : style.up;
        return up != null ? Math.max(height, up.getMinHeight()) : height;
    }

    @Override
    public void draw(j1.Batch batch, float parentAlpha) {
        background = backgroundDrawable();
        super.draw(batch, parentAlpha);
    }

    /** Stand-in for ButtonStyle. */
    public static class Style {
        public d2.Drawable up, down, checked;
    }
}
