// Stand-in for Realm's native object builder: plain, gathers one row's cells, then adds that row or updates the
// row with the same primary key; builderPtr is the handle that the static "native" calls take.
package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OsObjectBuilder {
    private static final List<Map<Long, Object>> builders = new ArrayList<>();
    public final long builderPtr;
    private final Table table;
    private final Map<Long, Object> cells = new HashMap<>();

    public OsObjectBuilder(Table table, long columnCount, Set<ImportFlag> flags) {
        this.table = table;
        builders.add(cells);
        builderPtr = builders.size() - 1;
    }

    public static void nativeAddNull(long builder, long column) {
        builders.get((int) builder).put(column, null);
    }

    public static void nativeAddBoolean(long builder, long column, boolean value) {
        builders.get((int) builder).put(column, value);
    }

    public void addString(long column, String value) {
        cells.put(column, value);
    }

    public void addInteger(long column, Integer value) {
        cells.put(column, value);
    }

    public UncheckedRow createNewObject() {
        table.rows.add(cells);
        return table.getUncheckedRow(table.rows.size() - 1);
    }

    public void updateExistingObject() {
        long key = table.info.primaryKey;
        // Reads the key only as a String, so an Integer key fails the cast, unlike Realm.
        long row = Table.nativeFindFirstString(table.nativePtr, key, (String) cells.get(key));
        if (row < 0) {
            createNewObject();
        } else {
            table.rows.get((int) row).putAll(cells);
        }
    }
}
