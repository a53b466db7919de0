package c2;

/**
 * Stand-in for scene2d's Container: one actor, sized and padded, over an optional background.
 */
public class Container<T extends a2.Actor> extends WidgetGroup {
    public T actor;
    public Value minWidth = Value.minWidth, minHeight = Value.minHeight, prefWidth = Value.prefWidth, prefHeight = Value.prefHeight, maxWidth = Value.zero, maxHeight = Value.zero;
    public Value padTop = Value.zero, padLeft = Value.zero, padBottom = Value.zero, padRight = Value.zero;
    public d2.Drawable background;
    public float fillX, fillY;
    public int align = 1;

    public Container() {
        touchable = 3;
        transform = false;
    }

    public Container(T actor) {
        this();
        setActor(actor);
    }

    /** setActor */
    public void setActor(T actor) {
        if (actor == this.actor) return;
        if (this.actor != null) super.removeActor(this.actor, true);
        this.actor = actor;
        if (actor != null) addActor(actor);
    }

    @Override
    public float getPrefWidth() {
        // The background minimum is compared after padding is added here; libGDX's Container
        // compares it with the actor's preferred size first, then adds the padding, and keeps the
        // result at least the minimum width.
        float width = prefWidth.get(actor) + padLeft.get(this) + padRight.get(this);
        return background != null ? Math.max(width, background.getMinWidth()) : width;
    }

    @Override
    public float getPrefHeight() {
        float height = prefHeight.get(actor) + padTop.get(this) + padBottom.get(this);
        return background != null ? Math.max(height, background.getMinHeight()) : height;
    }

    @Override
    public void layout() {
        if (actor == null) return;
        float padLeft = this.padLeft.get(this), padBottom = this.padBottom.get(this);
        float containerWidth = width - padLeft - padRight.get(this), containerHeight = height - padTop.get(this) - padBottom;
        // No min or max limit is applied here, unlike libGDX's Container, which keeps the actor's
        // size between its min size and any nonzero max size, and can round the position.
        float width = fillX > 0 ? containerWidth * fillX : Math.min(prefWidth.get(actor), containerWidth);
        float height = fillY > 0 ? containerHeight * fillY : Math.min(prefHeight.get(actor), containerHeight);
        float x = padLeft, y = padBottom;
        if ((align & 16) != 0) x += containerWidth - width;
        else if ((align & 8) == 0) x += (containerWidth - width) / 2;
        if ((align & 2) != 0) y += containerHeight - height;
        else if ((align & 4) == 0) y += (containerHeight - height) / 2;
        actor.setBounds(x, y, width, height);
        if (actor instanceof Layout) ((Layout) actor).validate();
    }

    @Override
    public void draw(j1.Batch batch, float parentAlpha) {
        validate();
        if (background != null) {
            batch.setColor(s);
            background.draw(batch, x, y, width, height);
        }
        super.draw(batch, parentAlpha);
    }
}
