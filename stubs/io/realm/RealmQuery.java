// Stand-in for Realm's RealmQuery: when a find runs, filters the objects of one class (in a RealmInstance or in
// earlier results) by the Java fields named in equalTo.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

import unnamed.QueryResults;
import unnamed.RealmInstance;

public class RealmQuery<T> {
    private final Iterable<?> source;
    private final Class<T> cls;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    public RealmQuery(RealmInstance realm, Class<T> cls) {
        this(realm.objects, cls);
    }

    public RealmQuery(Iterable<?> source, Class<T> cls) {
        this.source = source;
        this.cls = cls;
    }

    public RealmQuery<T> equalTo(String field, Object value) {
        conditions.add(o -> same(read(o, field), value));
        return this;
    }

    public QueryResults<T> findAll() {
        List<T> found = new ArrayList<>();
        for (Object o : source) {
            if (cls.isInstance(o) && conditions.stream().allMatch(c -> c.test(o))) {
                found.add(cls.cast(o));
            }
        }
        return new QueryResults<>(found, cls);
    }

    public T findFirst() {
        Iterator<T> it = findAll().iterator();
        return it.hasNext() ? it.next() : null;
    }

    public Number max(String field) {
        Number max = null;
        for (T o : findAll()) {
            Number n = (Number) read(o, field);
            if (n != null && (max == null || n.doubleValue() > max.doubleValue())) {
                max = n;
            }
        }
        return max;
    }

    // numbers match by value, whatever their boxed type
    private static boolean same(Object a, Object b) {
        if (a instanceof Number x && b instanceof Number y) {
            return x.longValue() == y.longValue() && x.doubleValue() == y.doubleValue();
        }
        return Objects.equals(a, b);
    }

    private static Object read(Object o, String field) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(field);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // declared higher up, if anywhere
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // An unknown field is reported only when a find reads an object of the class, not at
        // equalTo as in Realm, so a query on a class with no objects just finds nothing.
        throw new IllegalArgumentException("Invalid query: field '" + field + "' not found in " + o.getClass().getSimpleName());
    }
}
