// Stand-in for Realm's Java core and generated model interfaces that CountryRealmProxy, FieldPathQuery,
// CacheCleanupTask and ChannelRecord call: plain.
package unnamed;

import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

class BaseRealm {
    // what a proxy being constructed on this thread reads in initProxyState
    static final ThreadLocal<ObjectContext> objectContext = ThreadLocal.withInitial(ObjectContext::new);
    /**
     * Recorded but never compared; Realm's checkIfValid throws when an instance is used after
     * close or from a thread other than its own.
     */
    final long threadId = Thread.currentThread().getId();
    final RealmConfig configuration;
    final RealmSchema schema = new RealmSchema();

    BaseRealm(RealmConfig configuration) {
        this.configuration = configuration;
    }

    // an instance is never closed, so it is always valid
    public void checkIfValid() {
    }

    static class ObjectContext {
        BaseRealm realm;
        Row row;
        BaseColumnInfo columnInfo;
        boolean acceptDefaultValue;
        List<String> excludeFields;

        void clear() {
            realm = null;
            row = null;
            columnInfo = null;
            acceptDefaultValue = false;
            excludeFields = null;
        }
    }
}

class ProxyState<E> {
    final E model;
    BaseRealm realm;
    Row row;
    boolean acceptDefaultValue;
    boolean underConstruction = true;

    ProxyState(E model) {
        this.model = model;
    }
}

// the table of each model class
class RealmSchema extends HashMap<Class<?>, Table> {
    final ColumnIndices columnIndices = new ColumnIndices();

    Table getTable(Class<?> cls) {
        return get(cls);
    }

    // the column indices are made with the schema, so they are always there
    void checkColumnInfo() {
    }
}

class ColumnIndices extends HashMap<Class<?>, BaseColumnInfo> {
    BaseColumnInfo getColumnInfo(Class<?> cls) {
        return get(cls);
    }
}

abstract class BaseColumnInfo {
    /**
     * Both arguments are dropped, so copyColumnInfo is never refused; Realm's ColumnInfo keeps the
     * mutable flag and throws when asked to copy into an immutable one.
     */
    BaseColumnInfo(int columnCount, boolean mutable) {
    }

    long getValidColumnIndex(String fieldName, String columnName, OsObjectSchemaInfo info) {
        return info.columnIndex(columnName);
    }

    abstract void copyColumnInfo(BaseColumnInfo src, BaseColumnInfo dst);
}

interface RealmModel {
}

interface RealmProxy {
    void initProxyState();

    ProxyState<?> getProxyState();
}

interface ChannelRecordAccessor {
    String getDescription();

    String getTitle();

    String getStreamUrl();

    String getChannelId();

    String getThumbnail();

    String getAppKey();

    String getSubtitle();

    String getLogoUrl();

    String getGenre();

    int getPosition();

    boolean isSelected();

    int getSortOrder();
}

interface CountryRealmProxyInterface {
}

abstract class BaseQuery {
    final String modelClassName;
    final Set<RealmFieldType> allowLinks;
    // what the last resolveFieldPath found
    String tableName;
    String fieldName;
    RealmFieldType fieldType;
    long[] columnIndices;
    long[] nullCount;

    BaseQuery(String modelClassName, Set<RealmFieldType> linkedFieldTypes, Set<RealmFieldType> allowLinks) {
        this.modelClassName = modelClassName;
        this.allowLinks = allowLinks;
    }

    abstract void resolveFieldPath(List<String> fieldPathElements);

    void validateLink(String tableName, String fieldName, RealmFieldType type, Set<RealmFieldType> allowed) {
        if (!allowed.contains(type)) {
            throw new IllegalArgumentException(String.format(Locale.US, "Invalid query: field '%s' in table '%s' is of invalid type '%s'.", fieldName, tableName, type));
        }
    }

    void buildQuery(String tableName, String fieldName, RealmFieldType type, long[] columnIndices, long[] nullCount) {
        this.tableName = tableName;
        this.fieldName = fieldName;
        this.fieldType = type;
        this.columnIndices = columnIndices;
        this.nullCount = nullCount;
    }
}

class CacheEntry {
    final String sourceName;

    CacheEntry(String sourceName) {
        this.sourceName = sourceName;
    }
}

class CacheResolver {
    private static CacheResolver instance;

    // the shared resolver, made on the first request that allows it
    static synchronized CacheResolver get(boolean create) {
        if (instance == null && create) {
            instance = new CacheResolver();
        }
        return instance;
    }
}
