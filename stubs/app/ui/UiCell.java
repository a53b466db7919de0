package app.ui;

/** Stand-in for scene2d's Cell under the readable name the loading screen uses; the code is c2.c_2. */
public class UiCell extends c2.c_2<a2.b_2> {
    public UiCell size(float width, float height) {
        t(width, height);
        return this;
    }
}
