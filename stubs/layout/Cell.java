package layout;

/** Stand-in: scene2d's Table Cell under the readable name (it is the same c2.Cell); its setters return the readable Cell. */
public class Cell<T extends a2.Actor> extends c2.Cell<T> {
    public static final Integer ONE = onei;
    public static final int LEFT = 8;

    public Cell<T> size(float width, float height) { super.size(width, height); return this; }
    public Cell<T> padTop(float pad) { super.padTop(pad); return this; }
    public Cell<T> padBottom(float pad) { super.padBottom(pad); return this; }
    public Cell<T> padLeft(float pad) { super.padLeft(pad); return this; }
    public Cell<T> padRight(float pad) { super.padRight(pad); return this; }
    public Cell<T> expandX() { super.expandX(); return this; }
    public Cell<T> fillX() { super.fillX(); return this; }
    public Cell<T> left() { super.left(); return this; }
    public Cell<T> right() { super.right(); return this; }
}
