/*
 * Resolves a field path, one element per list entry, into column indices by walking tables. Each
 * element is looked up in the current table; every element except the last must be a link that
 * validateLink accepts, and its target table becomes the next one searched. The last element's
 * table name, field name, type and the index array then go to buildQuery.
 */
package unnamed;

import io.realm.RealmFieldType;
import io.realm.internal.Table;

import java.util.List;
import java.util.Locale;
import java.util.Set;

public class FieldPathQuery extends BaseQuery {

    public final Table table;

    public FieldPathQuery(Table table, String modelClassName, Set<RealmFieldType> linkedFieldTypes,
            Set<RealmFieldType> allowLinks) {
        super(modelClassName, linkedFieldTypes, allowLinks);
        this.table = table;
    }

    @Override
    public void resolveFieldPath(List<String> fieldPathElements) {
        final long[] columnIndices = new long[fieldPathElements.size()];
        // Allocated with the same length as the path and passed to buildQuery without being filled
        // here.
        long[] nullCount = new long[fieldPathElements.size()];
        Table translatedTable = table;
        RealmFieldType type = null;
        String fieldName = null;
        String translatedTableName = null;
        for (int i = 0; i < columnIndices.length; i++) {
            fieldName = fieldPathElements.get(i);
            if (fieldName == null || fieldName.length() <= 0) {
                throw new IllegalArgumentException("Invalid query: Field descriptor contains an empty field.  A field description may not begin with or contain adjacent periods ('.').");
            }
            translatedTableName = translatedTable.getClassName();
            final long columnIndex = translatedTable.getColumnIndex(fieldName);
            if (columnIndex < 0) {
                throw new IllegalArgumentException(String.format(Locale.US, "Invalid query: field '%s' not found in table '%s'.", fieldName, translatedTableName));
            }
            columnIndices[i] = columnIndex;
            type = translatedTable.getColumnType(columnIndex);
            // Only elements before the last are checked as links. For [owner, name], owner must be
            // a link and its target table is searched for name, while name may be of any type.
            if (i < columnIndices.length - 1) {
                validateLink(translatedTableName, fieldName, type, allowLinks);
                translatedTable = translatedTable.getLinkTarget(columnIndex);
            }
        }
        buildQuery(translatedTableName, fieldName, type, columnIndices, nullCount);
    }
}
