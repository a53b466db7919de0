/*
 * Follows Table's cell layout but keeps no column defaults, never rounds to whole pixels, ignores
 * clip, and always splits a spanning cell's extra width evenly.
 */
package c2;

/**
 * Stand-in for scene2d's Table (its readable subclasses narrow what add returns to their own cell).
 */
public class Table extends WidgetGroup {
    public final e2.Array<Cell<?>> cells = new e2.Array<>(4);
    public final Cell<?> cellDefaults = new Cell<>();
    public boolean sizeInvalid = true;
    public Value padTop = backgroundTop, padLeft = backgroundLeft, padBottom = backgroundBottom, padRight = backgroundRight;
    public int align = 1;
    public boolean clip;
    public d2.Drawable background;
    private Cell<?> rowDefaults;
    private int columns, rows;
    private boolean implicitEndRow;
    private float[] columnMinWidth, rowMinHeight, columnPrefWidth, rowPrefHeight, columnWidth, rowHeight, expandWidth, expandHeight;
    private float tableMinWidth, tableMinHeight, tablePrefWidth, tablePrefHeight;

    public static final Value backgroundTop = new Value() {
        public float get(a2.Actor context) {
            d2.Drawable background = ((Table) context).background;
            return background == null ? 0 : background.getTopHeight();
        }
    };
    public static final Value backgroundLeft = new Value() {
        public float get(a2.Actor context) {
            d2.Drawable background = ((Table) context).background;
            return background == null ? 0 : background.getLeftWidth();
        }
    };
    public static final Value backgroundBottom = new Value() {
        public float get(a2.Actor context) {
            d2.Drawable background = ((Table) context).background;
            return background == null ? 0 : background.getBottomHeight();
        }
    };
    public static final Value backgroundRight = new Value() {
        public float get(a2.Actor context) {
            d2.Drawable background = ((Table) context).background;
            return background == null ? 0 : background.getRightWidth();
        }
    };

    public Table() {
        transform = false;
        touchable = 3;
    }

    public Table(int unused) {
        this();
    }

    /** add */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T extends a2.Actor> Cell<T> add(T actor) {
        Cell<T> cell = newCell();
        cell.table = this;
        cell.defaults(cellDefaults);
        // The library also merges the defaults set for the cell's column; this stub has none, so
        // only the table and row defaults apply.
        if (rowDefaults != null) cell.defaults(rowDefaults);
        if (cells.size > 0) {
            Cell<?> lastCell = cells.get(cells.size - 1);
            if (!lastCell.endRow) {
                cell.column = lastCell.column + lastCell.colspan();
                cell.row = lastCell.row;
            } else {
                cell.column = 0;
                cell.row = lastCell.row + 1;
            }
        }
        cells.add(cell);
        cell.actor = actor;
        if (actor != null) addActor(actor);
        return cell;
    }

    /** The cell add() makes (a readable table subclass makes its readable cell). */
    protected <T extends a2.Actor> Cell<T> newCell() {
        return new Cell<>();
    }

    /** row */
    public Cell<?> row() {
        if (cells.size > 0) {
            if (!implicitEndRow) {
                if (cells.get(cells.size - 1).endRow) return rowDefaults == null ? cellDefaults : rowDefaults;
                endRow();
            }
            invalidate();
        }
        implicitEndRow = false;
        rowDefaults = new Cell<>();
        rowDefaults.defaults(cellDefaults);
        return rowDefaults;
    }

    private void endRow() {
        int rowColumns = 0;
        for (int i = cells.size - 1; i >= 0; i--) {
            Cell<?> cell = cells.get(i);
            if (cell.endRow) break;
            rowColumns += cell.colspan();
        }
        columns = Math.max(columns, rowColumns);
        rows++;
        cells.get(cells.size - 1).endRow = true;
    }

    public Table pad(float pad) {
        padTop = padLeft = padBottom = padRight = Value.g_2.valueOf(pad);
        sizeInvalid = true;
        return this;
    }

    public void setBackground(d2.Drawable background) {
        if (this.background == background) return;
        float padTopOld = padTop.get(this), padLeftOld = padLeft.get(this), padBottomOld = padBottom.get(this), padRightOld = padRight.get(this);
        this.background = background;
        // When neither pad sum changed, the library invalidates only if a single side moved; this
        // stub always invalidates.
        if (padTopOld + padBottomOld != padTop.get(this) + padBottom.get(this) || padLeftOld + padRightOld != padLeft.get(this) + padRight.get(this)) invalidateHierarchy();
        else invalidate();
    }

    /** clearChildren also drops the cells. */
    @Override
    public void clearChildren() {
        for (int i = cells.size - 1; i >= 0; i--) {
            Cell<?> cell = cells.get(i);
            cell.table = null;
        }
        cells.clear();
        rows = 0;
        columns = 0;
        rowDefaults = null;
        implicitEndRow = false;
        super.clearChildren();
    }

    @Override
    public boolean removeActor(a2.Actor actor, boolean unfocus) {
        if (!super.removeActor(actor, unfocus)) return false;
        for (int i = 0; i < cells.size; i++) {
            Cell<?> cell = cells.get(i);
            if (cell.actor == actor) {
                cell.actor = null;
                break;
            }
        }
        return true;
    }

    public <T extends a2.Actor> Cell<T> getCell(T actor) {
        for (int i = 0; i < cells.size; i++) {
            @SuppressWarnings("unchecked") Cell<T> c = (Cell<T>) cells.get(i);
            if (c.actor == actor) return c;
        }
        return null;
    }

    @Override
    public void invalidate() {
        sizeInvalid = true;
        super.invalidate();
    }

    @Override
    public void draw(j1.Batch batch, float parentAlpha) {
        // With clip set, the library clips its children to the table's bounds while drawing; here
        // clip is never read, so children can draw past the edges.
        validate();
        if (background != null) {
            batch.setColor(s);
            background.draw(batch, x, y, width, height);
        }
        super.draw(batch, parentAlpha);
    }

    @Override
    public a2.Actor hit(float x, float y, boolean touchable) {
        // The library returns null for points outside the bounds when clip is set; this stub
        // passes every point on.
        return super.hit(x, y, touchable);
    }

    @Override
    public float getPrefWidth() {
        if (sizeInvalid) computeSize();
        float width = tablePrefWidth;
        return background != null ? Math.max(width, background.getMinWidth()) : width;
    }

    @Override
    public float getPrefHeight() {
        if (sizeInvalid) computeSize();
        float height = tablePrefHeight;
        return background != null ? Math.max(height, background.getMinHeight()) : height;
    }

    @Override
    public float getMinWidth() {
        if (sizeInvalid) computeSize();
        return tableMinWidth;
    }

    @Override
    public float getMinHeight() {
        if (sizeInvalid) computeSize();
        return tableMinHeight;
    }

    private static float orZero(Float value) {
        return value == null ? 0 : value;
    }

    private void computeSize() {
        sizeInvalid = false;
        if (cells.size > 0 && !cells.get(cells.size - 1).endRow) {
            endRow();
            implicitEndRow = true;
        }
        int columns = this.columns, rows = this.rows;
        columnMinWidth = new float[columns];
        rowMinHeight = new float[rows];
        columnPrefWidth = new float[columns];
        rowPrefHeight = new float[rows];
        columnWidth = new float[columns];
        rowHeight = new float[rows];
        expandWidth = new float[columns];
        expandHeight = new float[rows];
        float uniformMinWidth = 0, uniformMinHeight = 0, uniformPrefWidth = 0, uniformPrefHeight = 0;
        for (int i = 0; i < cells.size; i++) {
            Cell<?> c = cells.get(i);
            int column = c.column, row = c.row, colspan = c.colspan();
            a2.Actor a = c.actor;
            if (c.expandY != null && c.expandY != 0 && expandHeight[row] == 0) expandHeight[row] = c.expandY;
            if (colspan == 1 && c.expandX != null && c.expandX != 0 && expandWidth[column] == 0) expandWidth[column] = c.expandX;
            c.computedPadLeft = c.padLeft.get(a) + (column == 0 ? 0 : c.spaceLeft.get(a));
            c.computedPadTop = c.padTop.get(a) + (row == 0 ? 0 : c.spaceTop.get(a));
            c.computedPadRight = c.padRight.get(a) + (column + colspan == columns ? 0 : c.spaceRight.get(a));
            c.computedPadBottom = c.padBottom.get(a) + (row == rows - 1 ? 0 : c.spaceBottom.get(a));
            float prefWidth = c.prefWidth.get(a), prefHeight = c.prefHeight.get(a);
            float minWidth = c.minWidth.get(a), minHeight = c.minHeight.get(a);
            float maxWidth = c.maxWidth.get(a), maxHeight = c.maxHeight.get(a);
            if (prefWidth < minWidth) prefWidth = minWidth;
            if (prefHeight < minHeight) prefHeight = minHeight;
            if (maxWidth > 0 && prefWidth > maxWidth) prefWidth = maxWidth;
            if (maxHeight > 0 && prefHeight > maxHeight) prefHeight = maxHeight;
            if (colspan == 1) {
                float hpadding = c.computedPadLeft + c.computedPadRight;
                columnPrefWidth[column] = Math.max(columnPrefWidth[column], prefWidth + hpadding);
                columnMinWidth[column] = Math.max(columnMinWidth[column], minWidth + hpadding);
            }
            float vpadding = c.computedPadTop + c.computedPadBottom;
            rowPrefHeight[row] = Math.max(rowPrefHeight[row], prefHeight + vpadding);
            rowMinHeight[row] = Math.max(rowMinHeight[row], minHeight + vpadding);
            if (c.uniformX == Boolean.TRUE && colspan == 1) {
                uniformMinWidth = Math.max(uniformMinWidth, minWidth);
                uniformPrefWidth = Math.max(uniformPrefWidth, prefWidth);
            }
            if (c.uniformY == Boolean.TRUE) {
                uniformMinHeight = Math.max(uniformMinHeight, minHeight);
                uniformPrefHeight = Math.max(uniformPrefHeight, prefHeight);
            }
        }
        if (uniformPrefWidth > 0 || uniformPrefHeight > 0) {
            for (int i = 0; i < cells.size; i++) {
                Cell<?> c = cells.get(i);
                if (uniformPrefWidth > 0 && c.uniformX == Boolean.TRUE && c.colspan() == 1) {
                    float hpadding = c.computedPadLeft + c.computedPadRight;
                    columnMinWidth[c.column] = uniformMinWidth + hpadding;
                    columnPrefWidth[c.column] = uniformPrefWidth + hpadding;
                }
                if (uniformPrefHeight > 0 && c.uniformY == Boolean.TRUE) {
                    float vpadding = c.computedPadTop + c.computedPadBottom;
                    rowMinHeight[c.row] = uniformMinHeight + vpadding;
                    rowPrefHeight[c.row] = uniformPrefHeight + vpadding;
                }
            }
        }
        for (int i = 0; i < cells.size; i++) {
            Cell<?> c = cells.get(i);
            int colspan = c.colspan();
            if (colspan == 1) continue;
            int column = c.column;
            a2.Actor a = c.actor;
            float minWidth = c.minWidth.get(a), prefWidth = Math.max(minWidth, c.prefWidth.get(a));
            float hpadding = c.computedPadLeft + c.computedPadRight;
            float spannedMin = -hpadding, spannedPref = -hpadding;
            for (int ii = column, nn = Math.min(column + colspan, columns); ii < nn; ii++) {
                spannedMin += columnMinWidth[ii];
                spannedPref += columnPrefWidth[ii];
            }
            // The library shares this extra by the spanned columns' expand weights when any are
            // set, and evenly only otherwise; this stub always splits evenly, so a 100-wide cell
            // without padding over two columns of minimum 30 adds 20 to each.
            float extraMin = Math.max(0, minWidth - spannedMin) / colspan;
            float extraPref = Math.max(0, prefWidth - spannedPref) / colspan;
            for (int ii = column, nn = Math.min(column + colspan, columns); ii < nn; ii++) {
                columnMinWidth[ii] += extraMin;
                columnPrefWidth[ii] += extraPref;
            }
            if (c.expandX != null && c.expandX != 0) {
                boolean any = false;
                for (int ii = column, nn = Math.min(column + colspan, columns); ii < nn; ii++) any |= expandWidth[ii] != 0;
                if (!any) for (int ii = column, nn = Math.min(column + colspan, columns); ii < nn; ii++) expandWidth[ii] = c.expandX;
            }
        }
        tableMinWidth = tableMinHeight = tablePrefWidth = tablePrefHeight = 0;
        for (int i = 0; i < columns; i++) {
            tableMinWidth += columnMinWidth[i];
            tablePrefWidth += Math.max(columnMinWidth[i], columnPrefWidth[i]);
        }
        for (int i = 0; i < rows; i++) {
            tableMinHeight += rowMinHeight[i];
            tablePrefHeight += Math.max(rowMinHeight[i], rowPrefHeight[i]);
        }
        float hpadding = padLeft.get(this) + padRight.get(this), vpadding = padTop.get(this) + padBottom.get(this);
        tableMinWidth += hpadding;
        tableMinHeight += vpadding;
        tablePrefWidth = Math.max(tablePrefWidth + hpadding, tableMinWidth);
        tablePrefHeight = Math.max(tablePrefHeight + vpadding, tableMinHeight);
    }

    @Override
    public void layout() {
        if (sizeInvalid) computeSize();
        float layoutWidth = width, layoutHeight = height;
        int columns = this.columns, rows = this.rows;
        float padLeft = this.padLeft.get(this), padTop = this.padTop.get(this);
        float hpadding = padLeft + padRight.get(this), vpadding = padTop + padBottom.get(this);
        float innerWidth = layoutWidth - hpadding, innerHeight = layoutHeight - vpadding;
        float totalMinWidth = tableMinWidth - hpadding, totalPrefWidth = tablePrefWidth - hpadding;
        float totalMinHeight = tableMinHeight - vpadding, totalPrefHeight = tablePrefHeight - vpadding;
        for (int i = 0; i < columns; i++) {
            float min = columnMinWidth[i], pref = Math.max(min, columnPrefWidth[i]);
            columnWidth[i] = innerWidth >= totalPrefWidth || totalPrefWidth <= totalMinWidth ? pref
                    : min + (pref - min) * Math.max(0, (innerWidth - totalMinWidth) / (totalPrefWidth - totalMinWidth));
        }
        for (int i = 0; i < rows; i++) {
            float min = rowMinHeight[i], pref = Math.max(min, rowPrefHeight[i]);
            rowHeight[i] = innerHeight >= totalPrefHeight || totalPrefHeight <= totalMinHeight ? pref
                    : min + (pref - min) * Math.max(0, (innerHeight - totalMinHeight) / (totalPrefHeight - totalMinHeight));
        }
        distribute(columnWidth, expandWidth, innerWidth);
        distribute(rowHeight, expandHeight, innerHeight);
        float tableWidth = hpadding, tableHeight = vpadding;
        for (float w : columnWidth) tableWidth += w;
        for (float h : rowHeight) tableHeight += h;
        int align = this.align;
        float x = padLeft;
        if ((align & 16) != 0) x += layoutWidth - tableWidth;
        else if ((align & 8) == 0) x += (layoutWidth - tableWidth) / 2;
        float y = padTop;
        if ((align & 4) != 0) y += layoutHeight - tableHeight;
        else if ((align & 2) == 0) y += (layoutHeight - tableHeight) / 2;
        float currentX = x, currentY = y;
        for (int i = 0; i < cells.size; i++) {
            Cell<?> c = cells.get(i);
            float spannedCellWidth = 0;
            for (int column = c.column, nn = Math.min(column + c.colspan(), columns); column < nn; column++) spannedCellWidth += columnWidth[column];
            spannedCellWidth -= c.computedPadLeft + c.computedPadRight;
            currentX += c.computedPadLeft;
            float cellHeight = rowHeight[c.row] - c.computedPadTop - c.computedPadBottom;
            a2.Actor a = c.actor;
            float prefWidth = c.prefWidth.get(a), prefHeight = c.prefHeight.get(a);
            float minWidth = c.minWidth.get(a), minHeight = c.minHeight.get(a);
            float maxWidth = c.maxWidth.get(a), maxHeight = c.maxHeight.get(a);
            if (prefWidth < minWidth) prefWidth = minWidth;
            if (prefHeight < minHeight) prefHeight = minHeight;
            if (maxWidth > 0 && prefWidth > maxWidth) prefWidth = maxWidth;
            if (maxHeight > 0 && prefHeight > maxHeight) prefHeight = maxHeight;
            c.actorWidth = Math.min(spannedCellWidth, prefWidth);
            c.actorHeight = Math.min(cellHeight, prefHeight);
            if (orZero(c.fillX) > 0) {
                c.actorWidth = Math.max(spannedCellWidth * orZero(c.fillX), minWidth);
                if (maxWidth > 0) c.actorWidth = Math.min(c.actorWidth, maxWidth);
            }
            if (orZero(c.fillY) > 0) {
                c.actorHeight = Math.max(cellHeight * orZero(c.fillY), minHeight);
                if (maxHeight > 0) c.actorHeight = Math.min(c.actorHeight, maxHeight);
            }
            int cellAlign = c.align == null ? 1 : c.align;
            if ((cellAlign & 8) != 0) c.actorX = currentX;
            else if ((cellAlign & 16) != 0) c.actorX = currentX + spannedCellWidth - c.actorWidth;
            else c.actorX = currentX + (spannedCellWidth - c.actorWidth) / 2;
            float topY = currentY + c.computedPadTop;
            if ((cellAlign & 2) != 0) c.actorY = topY;
            else if ((cellAlign & 4) != 0) c.actorY = topY + cellHeight - c.actorHeight;
            else c.actorY = topY + (cellHeight - c.actorHeight) / 2;
            if (c.endRow) {
                currentX = x;
                currentY += rowHeight[c.row];
            } else currentX += spannedCellWidth + c.computedPadRight;
        }
        for (int i = 0; i < cells.size; i++) {
            Cell<?> c = cells.get(i);
            a2.Actor actor = c.actor;
            if (actor == null) continue;
            // The library rounds cell positions and sizes to whole numbers by default; this stub
            // keeps the fractions.
            actor.setBounds(c.actorX, layoutHeight - c.actorY - c.actorHeight, c.actorWidth, c.actorHeight);
            if (actor instanceof Layout) ((Layout) actor).validate();
        }
    }

    private static void distribute(float[] sizes, float[] expand, float available) {
        float used = 0, totalExpand = 0;
        for (int i = 0; i < sizes.length; i++) {
            used += sizes[i];
            totalExpand += expand[i];
        }
        float extra = available - used;
        if (extra > 0 && totalExpand > 0) {
            for (int i = 0; i < sizes.length; i++)
                sizes[i] += extra * expand[i] / totalExpand;
        }
    }
}
