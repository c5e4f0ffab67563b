// Stand-in for Realm's native object builder: plain, gathers one row's cells, then adds that row or updates the
// row with the same primary key; d is the handle that the static "native" calls take.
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
    public final long d;
    private final Table table;
    private final Map<Long, Object> cells = new HashMap<>();

    public OsObjectBuilder(Table table, long columnCount, Set<ImportFlag> flags) {
        this.table = table;
        builders.add(cells);
        d = builders.size() - 1;
    }

    public static void nativeAddNull(long builder, long column) {
        builders.get((int) builder).put(column, null);
    }

    public static void nativeAddBoolean(long builder, long column, boolean value) {
        builders.get((int) builder).put(column, value);
    }

    public void a(long column, String value) {
        cells.put(column, value);
    }

    public void a(long column, Integer value) {
        cells.put(column, value);
    }

    public UncheckedRow c() {
        table.rows.add(cells);
        return table.d(table.rows.size() - 1);
    }

    public void d() {
        long key = table.info.primaryKey;
        long row = Table.nativeFindFirstString(table.b, key, (String) cells.get(key));
        if (row < 0) {
            c();
        } else {
            table.rows.get((int) row).putAll(cells);
        }
    }
}
