// Stand-in for Realm's Realm: a working store that keeps objects in memory, one store per configuration name.
package unnamed;

import android.content.Context;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealmInstance extends BaseRealm {
    private static final Map<String, RealmInstance> stores = new HashMap<>();
    private static RealmConfig defaultConfiguration;
    // the stored objects themselves, in insertion order; RealmQuery reads them
    public final List<Object> objects = new ArrayList<>();
    private List<Object> beforeTransaction; // null outside a transaction

    private RealmInstance(RealmConfig configuration) {
        super(configuration);
    }

    public static void init(Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfig.Builder().build();
        }
    }

    public static void setDefaultConfiguration(RealmConfig configuration) {
        defaultConfiguration = configuration;
    }

    /**
     * Before any configuration is set this throws NullPointerException, where Realm throws
     * IllegalStateException.
     */
    public static synchronized RealmInstance getDefaultInstance() {
        return stores.computeIfAbsent(defaultConfiguration.path, name -> new RealmInstance(defaultConfiguration));
    }

    public <T> RealmQuery<T> where(Class<T> cls) {
        checkIfValid();
        return new RealmQuery<>(this, cls);
    }

    /**
     * A nested call just retakes the snapshot; Realm throws instead.
     */
    public void beginTransaction() {
        beforeTransaction = new ArrayList<>(objects);
    }

    public void commitTransaction() {
        beforeTransaction = null;
    }

    private void cancelTransaction() {
        objects.clear();
        objects.addAll(beforeTransaction);
        beforeTransaction = null;
    }

    public void executeTransaction(RealmTransactionCallback callback) {
        beginTransaction();
        try {
            callback.onTransaction(this);
        } catch (Throwable e) {
            cancelTransaction();
            throw e;
        }
        commitTransaction();
    }

    /**
     * Keeps and ties the passed object itself; Realm's insert copies it and leaves it unmanaged.
     */
    public void insert(Object object) {
        checkInTransaction();
        objects.add(object);
        if (object instanceof RealmBase) {
            ((RealmBase) object).realm = this;
        }
    }

    public void deleteAll(Class<?> cls) {
        checkInTransaction();
        objects.removeIf(cls::isInstance);
    }

    void delete(Object object) {
        checkInTransaction();
        objects.removeIf(o -> o == object);
    }

    boolean holds(Object object) {
        return objects.stream().anyMatch(o -> o == object);
    }

    private void checkInTransaction() {
        if (beforeTransaction == null) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    public interface RealmTransactionCallback {
        void onTransaction(RealmInstance realm);
    }
}
