package layout;

/** Stand-in: scene2d's Table under the readable name (it is the same c2.Table). */
public class Group extends c2.Table {
    @Override
    protected <T extends a2.Actor> c2.Cell<T> newCell() {
        return new Cell<T>();
    }

    public <T extends a2.Actor> Cell<T> add(T actor) { return (Cell<T>) super.add(actor); }

    @Override
    public void act(float delta) { super.act(delta); }
}
