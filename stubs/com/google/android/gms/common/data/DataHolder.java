/** Stand-in for Play services' DataHolder: each row is a map of column values. */
package com.google.android.gms.common.data;

import java.io.Closeable;
import java.util.List;
import java.util.Map;

public final class DataHolder implements Closeable {
    public final int statusCode;
    public final int rowCount;
    public final List<Map<String, Object>> rows;

    public DataHolder(int statusCode, List<Map<String, Object>> rows) {
        this.statusCode = statusCode;
        this.rows = rows;
        this.rowCount = rows.size();
    }

    /**
     * Releases nothing, where Play services frees its cursor windows here.
     */
    @Override
    public void close() {
    }
}
