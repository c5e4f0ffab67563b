// Stand-in for Realm's object schema: plain, a class name and its columns in order.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

public class OsObjectSchemaInfo {
    final String name;
    final List<String> columns = new ArrayList<>();
    final List<RealmFieldType> types = new ArrayList<>();
    public long primaryKey = -1;

    OsObjectSchemaInfo(String name) {
        this.name = name;
    }

    // the column count, which sizes an object builder
    public long a() {
        return columns.size();
    }

    public long columnIndex(String column) {
        return columns.indexOf(column);
    }

    public static class b {
        private final OsObjectSchemaInfo info;

        public b(String className, int columnCount, int computedCount) {
            info = new OsObjectSchemaInfo(className);
        }

        public void a(String column, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            if (isPrimaryKey) {
                info.primaryKey = info.columns.size();
            }
            info.columns.add(column);
            info.types.add(type);
        }

        public OsObjectSchemaInfo a() {
            return info;
        }
    }
}
