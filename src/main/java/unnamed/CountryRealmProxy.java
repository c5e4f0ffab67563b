/*
 * Binds a ChannelRecord to one row of the Realm Country table, so its accessors read and write
 * that row's columns instead of Java fields, under different names: getTitle uses code, getAppKey
 * uses IMG_URL and getChannelId uses the appsId key. The static block declares the 12 columns, and
 * CountryColumnInfo resolves their indices. initProxyState takes the realm, row and column info
 * from BaseRealm.objectContext, which copyOrUpdate fills before building each proxy and clears
 * afterwards. Setters behave differently while proxyState.underConstruction is set. copyOrUpdate
 * turns a plain record into a managed one, either overwriting the row with the same appsId or
 * inserting a new one.
 */
package unnamed;

import io.realm.ImportFlag;
import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CountryRealmProxy extends ChannelRecord
        implements RealmProxy, CountryRealmProxyInterface {

    /**
     * Built once in the static block, it describes the Country table's columns and their flags.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Holds the column indices every accessor uses. It is set from the object context in
     * initProxyState, so accessors must not run before that.
     */
    public CountryColumnInfo columnInfo;
    /**
     * Null until initProxyState runs. It carries the realm, the row, acceptDefaultValue and the
     * underConstruction flag that the setters branch on.
     */
    public ProxyState<ChannelRecord> proxyState;

    static {
        // Declares 12 columns and 0 computed properties. The count must match the
        // addPersistedProperty calls below and the 12 passed to the BaseColumnInfo constructor.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Country", 12, 0);
        builder.addPersistedProperty("IMG_URL", RealmFieldType.STRING, false, false, false);
        // appsId passes true for the primary-key and indexed flags, so it is the key copyOrUpdate
        // searches on. It still passes false for required, which is why a null key is looked up
        // with nativeFindFirstNull.
        builder.addPersistedProperty("appsId", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("currency", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dialCode", RealmFieldType.STRING, false, false, false);
        // The three non-string columns, flag, isSelected and nameLocale, pass true for the last
        // flag and are required, so they never hold null. Every string column passes false there
        // and accepts null.
        builder.addPersistedProperty("flag", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isSelected", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("language", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("nameLocale", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("packageName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("timezone", RealmFieldType.STRING, false, false, false);
        schemaInfo = builder.build();
    }

    public CountryRealmProxy() {
        proxyState.underConstruction = false;
    }

    /**
     * Reads the code column. Each getter calls checkIfValid first, so an unusable realm fails
     * before the row is touched. A null column value is returned as null.
     */
    @Override
    public String getTitle() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.codeIndex);
    }

    /**
     * Writes the code column in one of two modes. While underConstruction, a value is kept only if
     * acceptDefaultValue is set; it is then written through the Table with a trailing true flag
     * that marks it as a default, and the realm check is skipped. Afterwards the realm is checked
     * and the value goes through the row. Null becomes setNull in both modes.
     */
    @Override
    public void setTitle(String value) {
        ProxyState<ChannelRecord> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            // copyOrUpdate sets acceptDefaultValue to false, so values assigned while it
            // constructs a proxy are dropped here instead of overwriting the stored row.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.codeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.codeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.codeIndex);
        } else {
            proxyState.row.setString(columnInfo.codeIndex, value);
        }
    }

    /**
     * Reads the IMG_URL column.
     */
    @Override
    public String getAppKey() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.imgUrlIndex);
    }

    /**
     * Same two-mode write as setTitle, on the IMG_URL column.
     */
    @Override
    public void setAppKey(String value) {
        ProxyState<ChannelRecord> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.imgUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.imgUrlIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.imgUrlIndex);
        } else {
            proxyState.row.setString(columnInfo.imgUrlIndex, value);
        }
    }

    /**
     * Reads the appsId primary-key column, the value copyOrUpdate uses to find an existing row.
     */
    @Override
    public String getChannelId() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.appsIdIndex);
    }

    /**
     * Never writes. On a built object it throws RealmException after the realm check; under
     * construction it returns without effect, because copyOrUpdate sets the key only through
     * OsObjectBuilder when the row is created.
     */
    @Override
    public void setChannelId(String value) {
        ProxyState<ChannelRecord> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            // the primary key cannot change once the object exists
            proxyState.realm.checkIfValid();
            throw new RealmException("Primary key field 'appsId' cannot be changed after object was created.");
        }
    }

    /**
     * Reads the name column.
     */
    @Override
    public String getDescription() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.nameIndex);
    }

    /**
     * Same two-mode write as setTitle, on the name column.
     */
    @Override
    public void setDescription(String value) {
        ProxyState<ChannelRecord> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.nameIndex);
        } else {
            proxyState.row.setString(columnInfo.nameIndex, value);
        }
    }

    /**
     * Reads the currency column.
     */
    @Override
    public String getLogoUrl() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.currencyIndex);
    }

    /**
     * Same two-mode write as setTitle, on the currency column.
     */
    @Override
    public void setLogoUrl(String value) {
        ProxyState<ChannelRecord> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.currencyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.currencyIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.currencyIndex);
        } else {
            proxyState.row.setString(columnInfo.currencyIndex, value);
        }
    }

    /**
     * Reads the dialCode column.
     */
    @Override
    public String getSubtitle() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.dialCodeIndex);
    }

    /**
     * Same two-mode write as setTitle, on the dialCode column.
     */
    @Override
    public void setSubtitle(String value) {
        ProxyState<ChannelRecord> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.dialCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.dialCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.dialCodeIndex);
        } else {
            proxyState.row.setString(columnInfo.dialCodeIndex, value);
        }
    }

    /**
     * Reads the timezone column.
     */
    @Override
    public String getGenre() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.timezoneIndex);
    }

    /**
     * Same two-mode write as setTitle, on the timezone column.
     */
    @Override
    public void setGenre(String value) {
        ProxyState<ChannelRecord> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.timezoneIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.timezoneIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.timezoneIndex);
        } else {
            proxyState.row.setString(columnInfo.timezoneIndex, value);
        }
    }

    /**
     * Reads the flag column, which is stored as a 64-bit integer. The int cast keeps only the low
     * 32 bits, so a stored 4294967297 comes back as 1.
     */
    @Override
    public int getSortOrder() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.flagIndex);
    }

    /**
     * Uses the same two modes as setTitle on the flag column, but has no null branch because flag
     * is required. The int is widened to long, so every int written here reads back unchanged
     * through getSortOrder.
     */
    @Override
    public void setSortOrder(int value) {
        ProxyState<ChannelRecord> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            Table table = row.getTable();
            long columnIndex = columnInfo.flagIndex;
            long rowIndex = row.getIndex();
            // checkImmutable() runs before the raw native write, the same call the other
            // default-value setters reach through setNull and setString.
            table.checkImmutable();
            Table.nativeSetLong(table.nativePtr, columnIndex, rowIndex, value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.flagIndex, value);
    }

    /**
     * Reads the required isSelected column.
     */
    @Override
    public boolean isSelected() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.isSelectedIndex);
    }

    /**
     * Same two modes as setSortOrder, writing a boolean to the isSelected column.
     */
    @Override
    public void setSelected(boolean value) {
        ProxyState<ChannelRecord> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            Table table = row.getTable();
            long columnIndex = columnInfo.isSelectedIndex;
            long rowIndex = row.getIndex();
            table.checkImmutable();
            Table.nativeSetBoolean(table.nativePtr, columnIndex, rowIndex, value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.isSelectedIndex, value);
    }

    /**
     * Reads the language column.
     */
    @Override
    public String getThumbnail() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.languageIndex);
    }

    /**
     * Same two-mode write as setTitle, on the language column.
     */
    @Override
    public void setThumbnail(String value) {
        ProxyState<ChannelRecord> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.languageIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.languageIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.languageIndex);
        } else {
            proxyState.row.setString(columnInfo.languageIndex, value);
        }
    }

    /**
     * Reads the nameLocale column with the same long-to-int cast as getSortOrder.
     */
    @Override
    public int getPosition() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.nameLocaleIndex);
    }

    /**
     * Same two modes as setSortOrder, on the nameLocale column.
     */
    @Override
    public void setPosition(int value) {
        ProxyState<ChannelRecord> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            Table table = row.getTable();
            long columnIndex = columnInfo.nameLocaleIndex;
            long rowIndex = row.getIndex();
            table.checkImmutable();
            Table.nativeSetLong(table.nativePtr, columnIndex, rowIndex, value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.nameLocaleIndex, value);
    }

    /**
     * Reads the packageName column.
     */
    @Override
    public String getStreamUrl() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.packageNameIndex);
    }

    /**
     * Same two-mode write as setTitle, on the packageName column.
     */
    @Override
    public void setStreamUrl(String value) {
        ProxyState<ChannelRecord> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.packageNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.packageNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.packageNameIndex);
        } else {
            proxyState.row.setString(columnInfo.packageNameIndex, value);
        }
    }

    /**
     * Runs once: if proxyState already exists it returns at once, so a proxy stays bound to its
     * first row. It copies the realm, row, column info and acceptDefaultValue from
     * BaseRealm.objectContext, so it must run while that context is filled, as copyOrUpdate
     * arranges between setting the fields and calling clear(). Column info for another class fails
     * the cast with ClassCastException.
     */
    @Override
    public void initProxyState() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.ObjectContext objectContext = (BaseRealm.ObjectContext) BaseRealm.objectContext.get();
        columnInfo = (CountryColumnInfo) objectContext.columnInfo;
        proxyState = new ProxyState<ChannelRecord>(this);
        proxyState.realm = objectContext.realm;
        proxyState.row = objectContext.row;
        proxyState.acceptDefaultValue = objectContext.acceptDefaultValue;
    }

    /**
     * Returns Invalid object when RealmBase.isValid is false, before any getter runs, because each
     * getter calls checkIfValid. Otherwise it lists every column in schema order under its column
     * name, not the getter name, and shows null strings as null; for appsId US and flag 3 the
     * output contains {appsId:US} and {flag:3}. Each string getter is called twice, once for the
     * null test and once to append.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmBase.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Country = proxy[");
        stringBuilder.append("{IMG_URL:");
        stringBuilder.append(getAppKey() != null ? getAppKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appsId:");
        stringBuilder.append(getChannelId() != null ? getChannelId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currency:");
        stringBuilder.append(getLogoUrl() != null ? getLogoUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dialCode:");
        stringBuilder.append(getSubtitle() != null ? getSubtitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flag:");
        stringBuilder.append(getSortOrder());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSelected:");
        stringBuilder.append(isSelected());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{language:");
        stringBuilder.append(getThumbnail() != null ? getThumbnail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getDescription() != null ? getDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nameLocale:");
        stringBuilder.append(getPosition());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{packageName:");
        stringBuilder.append(getStreamUrl() != null ? getStreamUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timezone:");
        stringBuilder.append(getGenre() != null ? getGenre() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    /**
     * Combines the realm file path, table name and row index using the 17/31 scheme, matching
     * equals, so two proxies of one row hash alike. A null path or table name contributes 0. The
     * row index is folded to 32 bits by XOR with its high half: index 5 adds 5, and index
     * 4294967296 folds to 1.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.realm.configuration.path;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two objects are equal when both are exactly CountryRealmProxy and point at the same realm
     * path, table name and row index. Column values are not compared, so two proxies of one row
     * are equal, while a plain ChannelRecord with identical values never is.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || CountryRealmProxy.class != o.getClass()) return false;

        CountryRealmProxy aCountry = (CountryRealmProxy)o;

        String path = proxyState.realm.configuration.path;
        String otherPath = aCountry.proxyState.realm.configuration.path;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aCountry.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.row.getIndex() == aCountry.proxyState.row.getIndex();
    }

    public static CountryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CountryColumnInfo(schemaInfo);
    }

    /**
     * Returns the managed ChannelRecord for object in realm. A proxy already in a realm at the
     * same path comes back unchanged, and one from a realm on another thread throws
     * IllegalArgumentException. A source already in cache returns its earlier copy. With update,
     * the row whose appsId matches the source's key is overwritten with all 12 values and a proxy
     * for it is returned. When no row matches, or update is false, a new row is inserted from the
     * same values and its proxy is cached and returned.
     */
    public static ChannelRecord copyOrUpdate(RealmInstance realm, CountryColumnInfo columnInfo, ChannelRecord object,
            boolean update, Map<RealmModel, RealmProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmProxy) {
            RealmProxy proxy = (RealmProxy) object;
            if (proxy.getProxyState().realm != null) {
                BaseRealm otherRealm = proxy.getProxyState().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // This check runs only after the thread test, so a proxy from another realm file
                // on the same thread falls through and is copied like an unmanaged object.
                if (otherRealm.configuration.path.equals(realm.configuration.path)) {
                    return object;
                }
            }
        }
        BaseRealm.ObjectContext objectContext = (BaseRealm.ObjectContext) BaseRealm.objectContext.get();
        // The cache is keyed by the source object, so a source already copied with this cache
        // returns its first managed copy instead of producing a second row.
        RealmProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ChannelRecord) cachedRealmObject;
        }
        ChannelRecord realmObject = null;
        if (update) {
            Table table = realm.schema.getTable(ChannelRecord.class);
            long pkColumnIndex = columnInfo.appsIdIndex;
            String primaryKey = object.getChannelId();
            long rowIndex;
            // A null key is searched with nativeFindFirstNull, so it matches the row whose appsId
            // is null.
            if (primaryKey == null) {
                rowIndex = Table.nativeFindFirstNull(table.nativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(table.nativePtr, pkColumnIndex, primaryKey);
            }
            // -1 means no row holds the key, and clearing update sends control to the insert
            // branch below. For example, a key US absent from the table gives -1 and a new row.
            if (rowIndex == -1L) {
                update = false;
            } else {
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    // The context is filled before the proxy is constructed, with the same fields
                    // initProxyState reads, and acceptDefaultValue false makes the setters drop
                    // values during construction. clear() runs in finally so that a failing
                    // constructor does not leave this row in the context for the next object.
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = columnInfo;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = excludeFields;
                    realmObject = new CountryRealmProxy();
                    ((Map) cache).put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (update) {
            Table table = realm.schema.getTable(ChannelRecord.class);
            // The builder is sized by maxColumnIndexValue, and each add pairs a column index with
            // the value from the source's matching getter. The source's getTitle therefore lands
            // in code and getAppKey in IMG_URL, mirroring the proxy's own accessors.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
            builder.addString(columnInfo.imgUrlIndex, object.getAppKey());
            builder.addString(columnInfo.appsIdIndex, object.getChannelId());
            builder.addString(columnInfo.codeIndex, object.getTitle());
            builder.addString(columnInfo.currencyIndex, object.getLogoUrl());
            builder.addString(columnInfo.dialCodeIndex, object.getSubtitle());
            builder.addInteger(columnInfo.flagIndex, Integer.valueOf(object.getSortOrder()));
            long isSelectedIndex = columnInfo.isSelectedIndex;
            Boolean isSelected = object.isSelected();
            if (isSelected == null) {
                OsObjectBuilder.nativeAddNull(builder.builderPtr, isSelectedIndex);
            } else {
                OsObjectBuilder.nativeAddBoolean(builder.builderPtr, isSelectedIndex, isSelected);
            }
            builder.addString(columnInfo.languageIndex, object.getThumbnail());
            builder.addString(columnInfo.nameIndex, object.getDescription());
            builder.addInteger(columnInfo.nameLocaleIndex, Integer.valueOf(object.getPosition()));
            builder.addString(columnInfo.packageNameIndex, object.getStreamUrl());
            builder.addString(columnInfo.timezoneIndex, object.getGenre());
            // updateExistingObject() writes into the row found above and returns nothing.
            // realmObject is the proxy made in the lookup step.
            builder.updateExistingObject();
        } else {
            RealmProxy cachedObject = cache.get(object);
            if (cachedObject != null) {
                realmObject = (ChannelRecord) cachedObject;
            } else {
                Table table = realm.schema.getTable(ChannelRecord.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
                builder.addString(columnInfo.imgUrlIndex, object.getAppKey());
                builder.addString(columnInfo.appsIdIndex, object.getChannelId());
                builder.addString(columnInfo.codeIndex, object.getTitle());
                builder.addString(columnInfo.currencyIndex, object.getLogoUrl());
                builder.addString(columnInfo.dialCodeIndex, object.getSubtitle());
                builder.addInteger(columnInfo.flagIndex, Integer.valueOf(object.getSortOrder()));
                long isSelectedIndex = columnInfo.isSelectedIndex;
                Boolean isSelected = object.isSelected();
                if (isSelected == null) {
                    OsObjectBuilder.nativeAddNull(builder.builderPtr, isSelectedIndex);
                } else {
                    OsObjectBuilder.nativeAddBoolean(builder.builderPtr, isSelectedIndex, isSelected);
                }
                builder.addString(columnInfo.languageIndex, object.getThumbnail());
                builder.addString(columnInfo.nameIndex, object.getDescription());
                builder.addInteger(columnInfo.nameLocaleIndex, Integer.valueOf(object.getPosition()));
                builder.addString(columnInfo.packageNameIndex, object.getStreamUrl());
                builder.addString(columnInfo.timezoneIndex, object.getGenre());
                // createNewObject() inserts a new row. If the key is duplicated, what happens
                // depends on the native layer and on the flags.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.ObjectContext newObjectContext = (BaseRealm.ObjectContext) BaseRealm.objectContext.get();
                RealmSchema schema = realm.schema;
                // checkColumnInfo is called before columnIndices is read. The new proxy is bound
                // with the schema's column info for ChannelRecord, not with the columnInfo
                // argument that indexed the builder.
                schema.checkColumnInfo();
                BaseColumnInfo newColumnInfo = schema.columnIndices.getColumnInfo(ChannelRecord.class);
                List<String> excludeFields = Collections.emptyList();
                newObjectContext.realm = realm;
                newObjectContext.row = row;
                newObjectContext.columnInfo = newColumnInfo;
                newObjectContext.acceptDefaultValue = false;
                newObjectContext.excludeFields = excludeFields;
                realmObject = new CountryRealmProxy();
                // The context is cleared right after construction, as in the update path, so the
                // next object built on it does not inherit this row.
                newObjectContext.clear();
                ((Map) cache).put(object, realmObject);
            }
        }
        // Holds the proxy from the update lookup, the cached copy, or the proxy of the newly
        // inserted row.
        return realmObject;
    }

    /**
     * Holds the Country table's column indices, resolved once from the schema by name.
     * maxColumnIndexValue sizes each OsObjectBuilder in copyOrUpdate.
     */
    public static final class CountryColumnInfo extends BaseColumnInfo {
        public long imgUrlIndex;
        public long appsIdIndex;
        public long codeIndex;
        public long currencyIndex;
        public long dialCodeIndex;
        public long flagIndex;
        public long isSelectedIndex;
        public long languageIndex;
        public long nameIndex;
        public long nameLocaleIndex;
        public long packageNameIndex;
        public long timezoneIndex;
        public long maxColumnIndexValue;

        public CountryColumnInfo(OsSchemaInfo schemaInfo) {
            // 12 is the column count and must match the twelve columns declared in the static
            // block and resolved below.
            super(12, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Country");
            // Each index is looked up by column name in the Country object schema, and both name
            // arguments pass the same column name.
            this.imgUrlIndex = getValidColumnIndex("IMG_URL", "IMG_URL", objectSchemaInfo);
            this.appsIdIndex = getValidColumnIndex("appsId", "appsId", objectSchemaInfo);
            this.codeIndex = getValidColumnIndex("code", "code", objectSchemaInfo);
            this.currencyIndex = getValidColumnIndex("currency", "currency", objectSchemaInfo);
            this.dialCodeIndex = getValidColumnIndex("dialCode", "dialCode", objectSchemaInfo);
            this.flagIndex = getValidColumnIndex("flag", "flag", objectSchemaInfo);
            this.isSelectedIndex = getValidColumnIndex("isSelected", "isSelected", objectSchemaInfo);
            this.languageIndex = getValidColumnIndex("language", "language", objectSchemaInfo);
            this.nameIndex = getValidColumnIndex("name", "name", objectSchemaInfo);
            this.nameLocaleIndex = getValidColumnIndex("nameLocale", "nameLocale", objectSchemaInfo);
            this.packageNameIndex = getValidColumnIndex("packageName", "packageName", objectSchemaInfo);
            this.timezoneIndex = getValidColumnIndex("timezone", "timezone", objectSchemaInfo);
            // Taken from the schema, not computed from the twelve indices above.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copies every index plus maxColumnIndexValue from src to dst. Both arguments must be
         * CountryColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        public final void copyColumnInfo(BaseColumnInfo src, BaseColumnInfo dst) {
            final CountryColumnInfo srcInfo = (CountryColumnInfo) src;
            final CountryColumnInfo dstInfo = (CountryColumnInfo) dst;
            dstInfo.imgUrlIndex = srcInfo.imgUrlIndex;
            dstInfo.appsIdIndex = srcInfo.appsIdIndex;
            dstInfo.codeIndex = srcInfo.codeIndex;
            dstInfo.currencyIndex = srcInfo.currencyIndex;
            dstInfo.dialCodeIndex = srcInfo.dialCodeIndex;
            dstInfo.flagIndex = srcInfo.flagIndex;
            dstInfo.isSelectedIndex = srcInfo.isSelectedIndex;
            dstInfo.languageIndex = srcInfo.languageIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.nameLocaleIndex = srcInfo.nameLocaleIndex;
            dstInfo.packageNameIndex = srcInfo.packageNameIndex;
            dstInfo.timezoneIndex = srcInfo.timezoneIndex;
            dstInfo.maxColumnIndexValue = srcInfo.maxColumnIndexValue;
        }
    }
}
