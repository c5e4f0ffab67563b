// Stand-in for Realm's native table: plain, rows of cells in memory by column index; nativePtr is the handle
// that the static "native" calls take.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Table {
    private static final List<Table> tables = new ArrayList<>();
    public final long nativePtr;
    public final OsObjectSchemaInfo info;
    public final List<Map<Long, Object>> rows = new ArrayList<>();

    public Table(OsObjectSchemaInfo info) {
        this.info = info;
        tables.add(this);
        nativePtr = tables.size() - 1;
    }

    private static Map<Long, Object> cells(long table, long row) {
        return tables.get((int) table).rows.get((int) row);
    }

    public static void nativeSetLong(long table, long column, long row, long value, boolean isDefault) {
        cells(table, row).put(column, value);
    }

    public static void nativeSetBoolean(long table, long column, long row, boolean value, boolean isDefault) {
        cells(table, row).put(column, value);
    }

    public static long nativeFindFirstNull(long table, long column) {
        return nativeFindFirstString(table, column, null);
    }

    public static long nativeFindFirstString(long table, long column, String value) {
        List<Map<Long, Object>> rows = tables.get((int) table).rows;
        for (int i = 0; i < rows.size(); i++) {
            if (Objects.equals(rows.get(i).get(column), value)) {
                return i;
            }
        }
        return -1;
    }

    // no table here is read-only, so nothing is refused before a write
    public void checkImmutable() {
    }

    public void setNull(long column, long row, boolean isDefault) {
        cells(nativePtr, row).put(column, null);
    }

    public void setString(long column, long row, String value, boolean isDefault) {
        cells(nativePtr, row).put(column, value);
    }

    public long getColumnIndex(String column) {
        return info.columnIndex(column);
    }

    public String getClassName() {
        return info.name;
    }

    public RealmFieldType getColumnType(long column) {
        return info.types.get((int) column);
    }

    /**
     * Gives the bare class name, the same as getClassName, whereas Realm's table name carries a
     * class_ prefix that getClassName strips.
     */
    public String getName() {
        return info.name;
    }

    /**
     * Always throws in this stub, where Realm returns the table that the link column points to.
     */
    public Table getLinkTarget(long column) {
        throw new UnsupportedOperationException("these tables hold no link columns");
    }

    public UncheckedRow getUncheckedRow(long row) {
        return new UncheckedRow(this, row);
    }
}
