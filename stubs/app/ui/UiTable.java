package app.ui;

/** Stand-in for scene2d's Table under the readable name the loading screen uses; the code is c2.Table. */
public class UiTable extends c2.Table {
    public UiCell add(a2.Actor actor) {
        return (UiCell) super.add(actor);
    }

    /** The space around each cell (the defaults' space). */
    public void setSpacing(float spacing) {
        cellDefaults.space(spacing);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected <T extends a2.Actor> c2.Cell<T> newCell() {
        return (c2.Cell<T>) new UiCell();
    }
}
