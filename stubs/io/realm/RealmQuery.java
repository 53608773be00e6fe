/*
 * Compares any field's text form with the value, unlike Realm, whose String equalTo needs a String
 * field.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Stand-in for the embedded database's query: equality conditions on bean fields.
 */
public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> cls;
    private final List<String[]> conditions = new ArrayList<>();

    public RealmQuery(Realm realm, Class<E> cls) {
        this.realm = realm;
        this.cls = cls;
    }

    /** Keeps the objects whose field equals the value. */
    public RealmQuery<E> equalTo(String field, String value) {
        conditions.add(new String[]{field, value});
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        synchronized (realm) {
            for (Object row : realm.table(cls)) {
                if (matches(row)) found.add(cls.cast(row));
            }
        }
        return new RealmResults<>(realm, cls, found);
    }

    private boolean matches(Object row) {
        try {
            for (String[] condition : conditions) {
                Field field = cls.getDeclaredField(condition[0]);
                field.setAccessible(true);
                if (!Objects.equals(String.valueOf(field.get(row)), condition[1])) return false;
            }
            return true;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
