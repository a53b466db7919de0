package app.ui;

/** Stand-in for scene2d's Table under the readable name the loading screen uses; the code is c2.y_2. */
public class UiTable extends c2.y_2 {
    public UiCell add(a2.b_2 actor) {
        return (UiCell) n0(actor);
    }

    public c2.c_2<?> row() {
        return x0();
    }

    /** The space around each cell (the defaults' space). */
    public void setSpacing(float spacing) {
        G.space(spacing);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected <T extends a2.b_2> c2.c_2<T> newCell() {
        return (c2.c_2<T>) new UiCell();
    }
}
