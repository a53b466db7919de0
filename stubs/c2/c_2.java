package c2;

/**
 * Stand-in for scene2d's Table Cell. Fields: o/p fill x/y, q align, r/s expand x/y, t colspan,
 * u/v uniform x/y, w the actor. Methods: t size, s width, w preferred width, g height, o/k/l/m pad
 * top/bottom/left/right, c expandX, u expandY, f fillX, d grow (expand and fill), h left, p right, v uniform.
 */
public class c_2<T extends a2.b_2> {
    public static final Float L = 1f;
    public static final Integer N = 1;
    public static final Integer O = 1;

    public e0_2 minWidth = e0_2.minWidth, minHeight = e0_2.minHeight;
    public e0_2 prefWidth = e0_2.prefWidth, prefHeight = e0_2.prefHeight;
    public e0_2 maxWidth = e0_2.a, maxHeight = e0_2.a;
    public e0_2 spaceTop = e0_2.a, spaceLeft = e0_2.a, spaceBottom = e0_2.a, spaceRight = e0_2.a;
    public e0_2 padTop = e0_2.a, padLeft = e0_2.a, padBottom = e0_2.a, padRight = e0_2.a;
    public Float o, p;
    public Integer q, r, s, t;
    public Boolean u, v;
    public T w;
    public y_2 table;
    public boolean endRow;
    public int column, row;
    float actorX, actorY, actorWidth, actorHeight;
    float computedPadTop, computedPadLeft, computedPadBottom, computedPadRight;

    public c_2() {
    }

    /** Copies the values the defaults set. */
    void defaults(c_2<?> d) {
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

    private c_2<T> invalidated() {
        if (table != null) table.Y();
        return this;
    }

    /** size */
    public c_2<T> t(float width, float height) {
        minWidth = prefWidth = maxWidth = e0_2.g_2.b(width);
        minHeight = prefHeight = maxHeight = e0_2.g_2.b(height);
        return invalidated();
    }

    /** width */
    public c_2<T> s(float width) {
        minWidth = prefWidth = maxWidth = e0_2.g_2.b(width);
        return invalidated();
    }

    /** prefWidth */
    public c_2<T> w(float width) {
        prefWidth = e0_2.g_2.b(width);
        return invalidated();
    }

    /** height */
    public c_2<T> g(float height) {
        minHeight = prefHeight = maxHeight = e0_2.g_2.b(height);
        return invalidated();
    }

    /** padTop */
    public c_2<T> o(float pad) {
        padTop = e0_2.g_2.b(pad);
        return invalidated();
    }

    /** padBottom */
    public c_2<T> k(float pad) {
        padBottom = e0_2.g_2.b(pad);
        return invalidated();
    }

    /** padLeft */
    public c_2<T> l(float pad) {
        padLeft = e0_2.g_2.b(pad);
        return invalidated();
    }

    /** padRight */
    public c_2<T> m(float pad) {
        padRight = e0_2.g_2.b(pad);
        return invalidated();
    }

    public c_2<T> pad(float pad) {
        padTop = padLeft = padBottom = padRight = e0_2.g_2.b(pad);
        return invalidated();
    }

    public c_2<T> space(float space) {
        spaceTop = spaceLeft = spaceBottom = spaceRight = e0_2.g_2.b(space);
        return invalidated();
    }

    /** space */
    public c_2<T> j(float space) {
        return space(space);
    }

    /** expandX */
    public c_2<T> c() {
        r = N;
        return invalidated();
    }

    /** expandY */
    public c_2<T> u() {
        s = N;
        return invalidated();
    }

    public c_2<T> expand() {
        r = s = N;
        return invalidated();
    }

    /** fillX */
    public c_2<T> f() {
        o = L;
        return invalidated();
    }

    /** grow (expand and fill both ways) */
    public c_2<T> d() {
        r = s = N;
        o = p = L;
        return invalidated();
    }

    public c_2<T> fill() {
        o = p = L;
        return invalidated();
    }

    /** left */
    public c_2<T> h() {
        q = q == null ? 8 : (q | 8) & ~16;
        return invalidated();
    }

    /** right */
    public c_2<T> p() {
        q = q == null ? 16 : (q | 16) & ~8;
        return invalidated();
    }

    public c_2<T> top() {
        q = q == null ? 2 : (q | 2) & ~4;
        return invalidated();
    }

    public c_2<T> bottom() {
        q = q == null ? 4 : (q | 4) & ~2;
        return invalidated();
    }

    /** bottom */
    public c_2<T> a() {
        return bottom();
    }

    public c_2<T> center() {
        q = 1;
        return invalidated();
    }

    /** uniform */
    public c_2<T> v() {
        u = v = Boolean.TRUE;
        return invalidated();
    }

    public c_2<T> colspan(int colspan) {
        t = colspan;
        return invalidated();
    }

    public c_2<T> setActor(T actor) {
        if (w != actor) {
            if (w != null && w.b == table) w.G();
            w = actor;
            if (actor != null && table != null) table.Y(actor);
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
