/*
 * Stacks a BrickActor above an optional label in a table, the brick's cell fixed to the brick's
 * scaled size. The three constructors differ only in how the brick is obtained: built animated,
 * built with a given animated flag, or passed in. addLabel may be called once, and setBrickRegion
 * forwards to the brick's replaceIcon.
 */
package app.quaviza;

public final class LabeledBrick extends c2.Table {
    public final float size;

    public final BrickActor brick;
    public c2.Label label;

    public LabeledBrick(d2.Drawable region, float size) {
        this.size = size;
        brick = new BrickActor(region, size);
        add(brick).size(brick.width, brick.height);
    }

    public LabeledBrick(d2.Drawable region, float size, boolean animated) {
        this.size = size;
        brick = new BrickActor(region, size, animated);
        add(brick).size(brick.width, brick.height);
    }

    public LabeledBrick(BrickActor brick, float size) {
        this.size = size;
        this.brick = brick;
        add(brick).size(brick.width, brick.height);
    }

    public final void addLabel(String text, c2.Label.a_2 style, float scale) {
        if (label != null) {
            throw new IllegalStateException("Only one label can be added. Use #setLabelText to change text");
        }

        // row() puts the label on a new line under the brick.
        row();
        label = new c2.Label(text, style);
        // The font scale is the brick's size factor times scale; for example 0.5 times 0.8 gives
        // 0.4.
        label.setFontScale(size * scale);
        add(label).padTop(0f);
    }

    public final void addBrickListener(d2.ChangeListener listener) {
        brick.addListener(listener);
    }

    public final void setBrickRegion(d2.Drawable region, i1.Color color) {
        brick.replaceIcon(region, color);
    }
}
