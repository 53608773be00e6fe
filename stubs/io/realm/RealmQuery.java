package io.realm;

import g.b.n_2;
import g.b.x;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Stand-in for the embedded database's query: equality conditions on bean fields.
 */
public class RealmQuery {
    private final n_2 realm;
    private final Class<?> cls;
    private final List<String[]> conditions = new ArrayList<>();

    public RealmQuery(n_2 realm, Class<?> cls) {
        this.realm = realm;
        this.cls = cls;
    }

    /** Keeps the objects whose field equals the value. */
    public RealmQuery a(String field, String value) {
        conditions.add(new String[]{field, value});
        return this;
    }

    /** Finds all matching objects. */
    public x a() {
        List<Object> found = new ArrayList<>();
        synchronized (realm) {
            for (Object row : realm.table(cls)) {
                if (matches(row)) found.add(row);
            }
        }
        return new x(realm, cls, found);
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
