package layout;

/** Stand-in: scene2d's Table under the readable name (it is the same c2.y_2); act(float) is its act. */
public class Group extends widgets.PanelWidget {
    @Override
    protected <T extends a2.b_2> c2.c_2<T> newCell() {
        return new Cell<T>();
    }

    public <T extends a2.b_2> Cell<T> add(T actor) { return (Cell<T>) n0(actor); }
    public void row() { x0(); }
    public void setBackground(d2.g_2 background) { y0(background); }

    @Override
    public void o(float delta) { act(delta); }
    public void act(float delta) { super.o(delta); }
}
