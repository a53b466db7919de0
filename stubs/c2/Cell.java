package c2;

/**
 * Stand-in for scene2d's Table Cell. Fields: o/p fill x/y, q align, r/s expand x/y, t colspan,
 * u/v uniform x/y, w the actor. Methods: t size, s width, w preferred width, g height, o/k/l/m pad
 * top/bottom/left/right, c expandX, u expandY, f fillX, d grow (expand and fill), h left, p right, v uniform.
 */
public class Cell<T extends a2.Actor> {
    public static final Float L = 1f;
    public static final Integer N = 1;
    public static final Integer O = 1;

    public Value minWidth = Value.minWidth, minHeight = Value.minHeight;
    public Value prefWidth = Value.prefWidth, prefHeight = Value.prefHeight;
    public Value maxWidth = Value.a, maxHeight = Value.a;
    public Value spaceTop = Value.a, spaceLeft = Value.a, spaceBottom = Value.a, spaceRight = Value.a;
    public Value padTop = Value.a, padLeft = Value.a, padBottom = Value.a, padRight = Value.a;
    public Float o, p;
    public Integer q, r, s, t;
    public Boolean u, v;
    public T w;
    public Table table;
    public boolean endRow;
    public int column, row;
    float actorX, actorY, actorWidth, actorHeight;
    float computedPadTop, computedPadLeft, computedPadBottom, computedPadRight;

    public Cell() {
    }

    /** Copies the values the defaults set. */
    void defaults(Cell<?> d) {
        minWidth = d.minWidth;
        minHeight = d.minHeight;
        prefWidth = d.prefWidth;
        prefHeight = d.prefHeight;
        maxWidth = d.maxWidth;
        maxHeight = d.maxHeight;
        spaceTop = d.spaceTop;
        spaceLeft = d.spaceLeft;
        spaceBottom = d.spaceBottom;
        spaceRight = d.spaceRight;
        padTop = d.padTop;
        padLeft = d.padLeft;
        padBottom = d.padBottom;
        padRight = d.padRight;
        o = d.o;
        p = d.p;
        q = d.q;
        r = d.r;
        s = d.s;
        t = d.t;
        u = d.u;
        v = d.v;
    }

    private Cell<T> invalidated() {
        if (table != null) table.invalidate();
        return this;
    }

    /** size */
    public Cell<T> t(float width, float height) {
        minWidth = prefWidth = maxWidth = Value.g_2.b(width);
        minHeight = prefHeight = maxHeight = Value.g_2.b(height);
        return invalidated();
    }

    /** width */
    public Cell<T> s(float width) {
        minWidth = prefWidth = maxWidth = Value.g_2.b(width);
        return invalidated();
    }

    /** prefWidth */
    public Cell<T> w(float width) {
        prefWidth = Value.g_2.b(width);
        return invalidated();
    }

    /** height */
    public Cell<T> g(float height) {
        minHeight = prefHeight = maxHeight = Value.g_2.b(height);
        return invalidated();
    }

    /** padTop */
    public Cell<T> o(float pad) {
        padTop = Value.g_2.b(pad);
        return invalidated();
    }

    /** padBottom */
    public Cell<T> k(float pad) {
        padBottom = Value.g_2.b(pad);
        return invalidated();
    }

    /** padLeft */
    public Cell<T> l(float pad) {
        padLeft = Value.g_2.b(pad);
        return invalidated();
    }

    /** padRight */
    public Cell<T> m(float pad) {
        padRight = Value.g_2.b(pad);
        return invalidated();
    }

    public Cell<T> pad(float pad) {
        padTop = padLeft = padBottom = padRight = Value.g_2.b(pad);
        return invalidated();
    }

    public Cell<T> space(float space) {
        spaceTop = spaceLeft = spaceBottom = spaceRight = Value.g_2.b(space);
        return invalidated();
    }

    /** space */
    public Cell<T> j(float space) {
        return space(space);
    }

    /** expandX */
    public Cell<T> c() {
        r = N;
        return invalidated();
    }

    /** expandY */
    public Cell<T> u() {
        s = N;
        return invalidated();
    }

    public Cell<T> expand() {
        r = s = N;
        return invalidated();
    }

    /** fillX */
    public Cell<T> f() {
        o = L;
        return invalidated();
    }

    /** grow (expand and fill both ways) */
    public Cell<T> d() {
        r = s = N;
        o = p = L;
        return invalidated();
    }

    public Cell<T> fill() {
        o = p = L;
        return invalidated();
    }

    /** left */
    public Cell<T> h() {
        q = q == null ? 8 : (q | 8) & ~16;
        return invalidated();
    }

    /** right */
    public Cell<T> p() {
        q = q == null ? 16 : (q | 16) & ~8;
        return invalidated();
    }

    public Cell<T> top() {
        q = q == null ? 2 : (q | 2) & ~4;
        return invalidated();
    }

    public Cell<T> bottom() {
        q = q == null ? 4 : (q | 4) & ~2;
        return invalidated();
    }

    /** bottom */
    public Cell<T> a() {
        return bottom();
    }

    public Cell<T> center() {
        q = 1;
        return invalidated();
    }

    /** uniform */
    public Cell<T> v() {
        u = v = Boolean.TRUE;
        return invalidated();
    }

    public Cell<T> colspan(int colspan) {
        t = colspan;
        return invalidated();
    }

    public Cell<T> setActor(T actor) {
        if (w != actor) {
            if (w != null && w.parent == table) w.remove();
            w = actor;
            if (actor != null && table != null) table.addActor(actor);
        }
        return this;
    }

    public void row() {
        if (table != null) table.x0();
    }

    int colspan() {
        return t == null ? 1 : t;
    }
}
