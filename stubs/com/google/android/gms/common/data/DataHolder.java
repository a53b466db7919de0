/** Stand-in for Play services' DataHolder: g the status code, j the row count; each row is a map of column values. */
package com.google.android.gms.common.data;

import java.io.Closeable;
import java.util.List;
import java.util.Map;

public final class DataHolder implements Closeable {
    public final int g;
    public final int j;
    public final List<Map<String, Object>> rows;

    public DataHolder(int statusCode, List<Map<String, Object>> rows) {
        this.g = statusCode;
        this.rows = rows;
        this.j = rows.size();
    }

    @Override
    public void close() {
    }
}
