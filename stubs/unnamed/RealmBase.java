// Stand-in for Realm's RealmObject: the base of stored models; a stored object knows the store it is in.
package unnamed;

public class RealmBase {
    transient RealmInstance realm; // null until inserted

    /**
     * An object never stored gives NullPointerException here; Realm throws
     * IllegalArgumentException.
     */
    public void deleteFromRealm() {
        realm.delete(this);
    }

    // an object never stored is valid; a stored one while its store still holds it
    public static boolean isValid(Object object) {
        RealmInstance store = object instanceof RealmBase ? ((RealmBase) object).realm : null;
        return store == null || store.holds(object);
    }
}
