package app.ui;

/** Stand-in for scene2d's Cell under the readable name the loading screen uses; the code is c2.Cell. */
public class UiCell extends c2.Cell<a2.Actor> {
    public UiCell size(float width, float height) {
        super.size(width, height);
        return this;
    }
}
