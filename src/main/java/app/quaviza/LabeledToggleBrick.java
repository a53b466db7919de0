/*
 * Stacks a ToggleButton above an optional label in a table, using either a WHITEISH ToggleButton
 * built from a drawable or a given ControlsToggleButton, with the button's cell fixed to its
 * scaled size.
 */
package app.quaviza;

import app.game.GameAssets;

public class LabeledToggleBrick extends c2.Table {
    public final float size;

    public final ToggleButton brick;
    public c2.Label label;

    public LabeledToggleBrick(d2.Drawable region, float size) {
        this.size = size;
        brick = new ToggleButton(region, size, GameAssets.WHITEISH);
        add(brick).size(brick.width, brick.height);
    }

    public LabeledToggleBrick(ControlsToggleButton brick, float size) {
        this.size = size;
        this.brick = brick;
        add(brick).size(brick.width, brick.height);
    }

    public final void addLabelWithScale(String text, c2.Label.a_2 style, float scale) {
        setLabel(text, style, scale);
        // The font scale is always size times 0.8; the scale argument only becomes the label's top
        // padding inside setLabel.
        label.setFontScale(size * 0.8f);
    }

    public final void setLabel(String text, c2.Label.a_2 style, float scale) {
        if (label != null) {
            throw new IllegalStateException("Only one label can be added. Use #setLabelText to change text");
        }

        row();
        label = new c2.Label(text, style);
        // Here scale is the padding above the label cell, not a font scale.
        add(label).padTop(scale);
    }
}
