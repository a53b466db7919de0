/*
 * An Image used as a button, with a tint for each state: normalColor at rest, highlightColor (the
 * same RGB at 0.4 alpha) while highlighted, and checkedColor plus an optional checkedRegion while
 * checked. Touch handling is done by a ToggleButtonListener attached at construction, and owners
 * assign callback.
 */
package app.quaviza;

public class ToggleButton extends c2.Image {
    public Callback callback;

    public boolean highlighted;
    public boolean checked;
    public boolean enabled;

    public final d2.Drawable normalRegion;
    public d2.Drawable checkedRegion;
    public final i1.Color normalColor;
    public final i1.Color highlightColor;
    public final i1.Color checkedColor;
    public final i1.Color pressedColor;

    public ToggleButton(d2.Drawable icon, float scale, i1.Color color) {
        super(icon);
        this.normalRegion = icon;
        this.highlighted = false;
        this.checked = false;
        this.enabled = true;

        this.normalColor = new i1.Color(color);
        this.checkedColor = new i1.Color(color);
        this.pressedColor = new i1.Color(i1.Color.GREEN);
        this.highlightColor = new i1.Color(color.r, color.g, color.b, 0.4f);

        // Scaled from the image's size at construction; the origin is then centred on the scaled
        // size.
        setSize(this.width * scale, this.height * scale);

        float halfWidth = this.width / 2f;
        float halfHeight = this.height / 2f;
        originX = halfWidth;
        originY = halfHeight;

        addListener(new ToggleButtonListener(this));
        s.set(normalColor);
    }

    public final void setChecked(boolean checked) {
        // Acts only on a change, so repeating the same value resets neither color nor drawable.
        if (this.checked != checked) {
            this.checked = checked;
            if (checked) {
                setColor(checkedColor);
                // Without a checkedRegion, checking changes only the tint and keeps the current
                // drawable.
                if (checkedRegion != null) {
                    setDrawable(checkedRegion);
                }
            } else {
                setColor(normalColor);
                setDrawable(normalRegion);
            }
        }
    }

    public final void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        if (highlighted) {
            setColor(this.highlightColor);
        } else {
            // Clearing a highlight sets normalColor even while checked, replacing checkedColor.
            setColor(normalColor);
        }
    }

    /**
     * Implemented by ClickCallback and ShopClickCallback.
     */
    public interface Callback {
        void onClick();
    }
}
