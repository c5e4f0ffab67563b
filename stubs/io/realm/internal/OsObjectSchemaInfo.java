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

    // one past the highest column index: the column count, which sizes an object builder
    public long getMaxColumnIndex() {
        return columns.size();
    }

    public long columnIndex(String column) {
        return columns.indexOf(column);
    }

    public static class Builder {
        private final OsObjectSchemaInfo info;

        public Builder(String className, int columnCount, int computedCount) {
            info = new OsObjectSchemaInfo(className);
        }

        public void addPersistedProperty(String column, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            if (isPrimaryKey) {
                info.primaryKey = info.columns.size();
            }
            info.columns.add(column);
            info.types.add(type);
        }

        public OsObjectSchemaInfo build() {
            return info;
        }
    }
}
