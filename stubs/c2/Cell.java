package c2;

/** Stand-in for scene2d's Table Cell. */
public class Cell<T extends a2.Actor> {
    public static final Float onef = 1f;
    public static final Integer onei = 1;
    public static final Integer centeri = 1;

    public Value minWidth = Value.minWidth, minHeight = Value.minHeight;
    public Value prefWidth = Value.prefWidth, prefHeight = Value.prefHeight;
    public Value maxWidth = Value.zero, maxHeight = Value.zero;
    public Value spaceTop = Value.zero, spaceLeft = Value.zero, spaceBottom = Value.zero, spaceRight = Value.zero;
    public Value padTop = Value.zero, padLeft = Value.zero, padBottom = Value.zero, padRight = Value.zero;
    public Float fillX, fillY;
    public Integer align, expandX, expandY, colspan;
    public Boolean uniformX, uniformY;
    public T actor;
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
        fillX = d.fillX;
        fillY = d.fillY;
        align = d.align;
        expandX = d.expandX;
        expandY = d.expandY;
        colspan = d.colspan;
        uniformX = d.uniformX;
        uniformY = d.uniformY;
    }

    private Cell<T> invalidated() {
        // Every setter invalidates the owning table here, while libGDX's Cell setters only store
        // the value and leave invalidating the table to the caller.
        if (table != null) table.invalidate();
        return this;
    }

    public Cell<T> size(float width, float height) {
        minWidth = prefWidth = maxWidth = Value.g_2.valueOf(width);
        minHeight = prefHeight = maxHeight = Value.g_2.valueOf(height);
        return invalidated();
    }

    public Cell<T> width(float width) {
        minWidth = prefWidth = maxWidth = Value.g_2.valueOf(width);
        return invalidated();
    }

    public Cell<T> prefWidth(float width) {
        prefWidth = Value.g_2.valueOf(width);
        return invalidated();
    }

    public Cell<T> height(float height) {
        minHeight = prefHeight = maxHeight = Value.g_2.valueOf(height);
        return invalidated();
    }

    public Cell<T> padTop(float pad) {
        padTop = Value.g_2.valueOf(pad);
        return invalidated();
    }

    public Cell<T> padBottom(float pad) {
        padBottom = Value.g_2.valueOf(pad);
        return invalidated();
    }

    public Cell<T> padLeft(float pad) {
        padLeft = Value.g_2.valueOf(pad);
        return invalidated();
    }

    public Cell<T> padRight(float pad) {
        padRight = Value.g_2.valueOf(pad);
        return invalidated();
    }

    public Cell<T> pad(float pad) {
        padTop = padLeft = padBottom = padRight = Value.g_2.valueOf(pad);
        return invalidated();
    }

    public Cell<T> space(float space) {
        spaceTop = spaceLeft = spaceBottom = spaceRight = Value.g_2.valueOf(space);
        return invalidated();
    }

    public Cell<T> expandX() {
        expandX = onei;
        return invalidated();
    }

    public Cell<T> expandY() {
        expandY = onei;
        return invalidated();
    }

    public Cell<T> expand() {
        expandX = expandY = onei;
        return invalidated();
    }

    public Cell<T> fillX() {
        fillX = onef;
        return invalidated();
    }

    /** Expands and fills both ways. */
    public Cell<T> grow() {
        expandX = expandY = onei;
        fillX = fillY = onef;
        return invalidated();
    }

    public Cell<T> fill() {
        fillX = fillY = onef;
        return invalidated();
    }

    public Cell<T> left() {
        align = align == null ? 8 : (align | 8) & ~16;
        return invalidated();
    }

    public Cell<T> right() {
        align = align == null ? 16 : (align | 16) & ~8;
        return invalidated();
    }

    public Cell<T> top() {
        align = align == null ? 2 : (align | 2) & ~4;
        return invalidated();
    }

    public Cell<T> bottom() {
        align = align == null ? 4 : (align | 4) & ~2;
        return invalidated();
    }

    public Cell<T> center() {
        align = 1;
        return invalidated();
    }

    public Cell<T> uniform() {
        uniformX = uniformY = Boolean.TRUE;
        return invalidated();
    }

    public Cell<T> colspan(int colspan) {
        this.colspan = colspan;
        return invalidated();
    }

    public Cell<T> setActor(T actor) {
        if (this.actor != actor) {
            if (this.actor != null && this.actor.parent == table) this.actor.remove();
            this.actor = actor;
            if (actor != null && table != null) table.addActor(actor);
        }
        return this;
    }

    public void row() {
        if (table != null) table.row();
    }

    int colspan() {
        return colspan == null ? 1 : colspan;
    }
}
