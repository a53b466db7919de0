package layout;

/** Stand-in: scene2d's Table Cell under the readable name (it is the same c2.Cell), with the readable setters. */
public class Cell<T extends a2.Actor> extends c2.Cell<T> {
    public static final Integer ONE = N;
    public static final int LEFT = 8;

    public Cell<T> size(float width, float height) { t(width, height); return this; }
    public Cell<T> padTop(float pad) { o(pad); return this; }
    public Cell<T> padBottom(float pad) { k(pad); return this; }
    public Cell<T> padLeft(float pad) { l(pad); return this; }
    public Cell<T> padRight(float pad) { m(pad); return this; }
    public Cell<T> expandX() { c(); return this; }
    public Cell<T> fillX() { f(); return this; }
    public Cell<T> left() { h(); return this; }
    public Cell<T> right() { p(); return this; }
}
