/*
 * Wraps a BrickActor in a table cell sized to the body's own width and height. setHeader clears
 * all children before adding a label row above the body, so repeated calls replace the header
 * instead of stacking.
 */
package app.quaviza;

/**
 * The button of an option picker: a header over a bordered body that shows the chosen option's
 * icon.
 */
public final class OptionButton extends c2.Table {
    public final BrickActor body;

    public OptionButton(BrickActor body) {
        this.body = body;
        add(body).size(body.width, body.height);
    }

    /** The header goes above the body, its font scaled like the body times fontScale. */
    public final void setHeader(String header, c2.Label.a_2 style, float fontScale) {
        c2.Label label = new c2.Label(header, style);
        // E.g. body size 2 and fontScale 0.5 give a label font scale of 1.
        label.setFontScale(body.size * fontScale);
        clearChildren();
        add(label);
        row();
        add(body).size(body.width, body.height);
    }

    public final void addBodyListener(d2.ChangeListener listener) {
        body.addListener(listener);
    }
}
