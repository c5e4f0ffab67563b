// Stand-in for Realm's RealmResults: the objects a query found, which a further query can narrow.
package unnamed;

import io.realm.RealmQuery;

import java.util.Iterator;
import java.util.List;

public class QueryResults<T> implements Iterable<T> {
    private final List<T> items;
    private final Class<T> cls;

    public QueryResults(List<T> items, Class<T> cls) {
        this.items = items;
        this.cls = cls;
    }

    public RealmQuery<T> where() {
        return new RealmQuery<>(items, cls);
    }

    @Override
    public Iterator<T> iterator() {
        return items.iterator();
    }
}
