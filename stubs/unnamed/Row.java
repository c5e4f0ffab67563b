// Stand-in for Realm's row interface: plain, one object's cells by column index.
package unnamed;

import io.realm.internal.Table;

public interface Row {
    Table getTable();

    long getIndex();

    String getString(long column);

    long getLong(long column);

    boolean getBoolean(long column);

    void setNull(long column);

    void setString(long column, String value);

    void setLong(long column, long value);

    void setBoolean(long column, boolean value);
}
