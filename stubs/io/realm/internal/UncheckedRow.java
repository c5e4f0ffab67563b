// Stand-in for Realm's row of a native table: plain, reads and writes that row's cells.
package io.realm.internal;

import java.util.Map;

import unnamed.Row;

public class UncheckedRow implements Row {
    private final Table table;
    private final long index;

    public UncheckedRow(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    private Map<Long, Object> cells() {
        return table.rows.get((int) index);
    }

    @Override
    public Table getTable() {
        return table;
    }

    @Override
    public long getIndex() {
        return index;
    }

    @Override
    public String getString(long column) {
        return (String) cells().get(column);
    }

    @Override
    public long getLong(long column) {
        return ((Number) cells().get(column)).longValue();
    }

    @Override
    public boolean getBoolean(long column) {
        return (Boolean) cells().get(column);
    }

    @Override
    public void setNull(long column) {
        cells().put(column, null);
    }

    @Override
    public void setString(long column, String value) {
        cells().put(column, value);
    }

    @Override
    public void setLong(long column, long value) {
        cells().put(column, value);
    }

    @Override
    public void setBoolean(long column, boolean value) {
        cells().put(column, value);
    }
}
