package c2;

/**
 * Stand-in for scene2d's Container: o0 setActor; D-I the min, preferred and max sizes, J-M the pads
 * top/left/bottom/right, N the background.
 */
public class Container<T extends a2.Actor> extends WidgetGroup {
    public T actor;
    public Value D = Value.minWidth, E = Value.minHeight, F = Value.prefWidth, G = Value.prefHeight, H = Value.a, I = Value.a;
    public Value J = Value.a, K = Value.a, L = Value.a, M = Value.a;
    public d2.Drawable N;
    public float fillX, fillY;
    public int align = 1;

    public Container() {
        touchable = 3;
        transform = false;
    }

    public Container(T actor) {
        this();
        o0(actor);
    }

    /** setActor */
    public void o0(T actor) {
        if (actor == this.actor) return;
        if (this.actor != null) super.removeActor(this.actor, true);
        this.actor = actor;
        if (actor != null) addActor(actor);
    }

    @Override
    public float getPrefWidth() {
        float width = F.get(actor) + K.get(this) + M.get(this);
        return N != null ? Math.max(width, N.a()) : width;
    }

    @Override
    public float getPrefHeight() {
        float height = G.get(actor) + J.get(this) + L.get(this);
        return N != null ? Math.max(height, N.b()) : height;
    }

    @Override
    public void layout() {
        if (actor == null) return;
        float padLeft = K.get(this), padBottom = L.get(this);
        float containerWidth = width - padLeft - M.get(this), containerHeight = height - J.get(this) - padBottom;
        float width = fillX > 0 ? containerWidth * fillX : Math.min(F.get(actor), containerWidth);
        float height = fillY > 0 ? containerHeight * fillY : Math.min(G.get(actor), containerHeight);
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
        if (N != null) {
            batch.k(s);
            N.e(batch, x, y, width, height);
        }
        super.draw(batch, parentAlpha);
    }
}
