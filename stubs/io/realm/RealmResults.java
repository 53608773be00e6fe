/*
 * A fixed list of matches, unlike Realm's results, which update live.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the embedded database's query results: the matched objects, in stored order.
 */
public class RealmResults<E> implements Iterable<E> {
    private final Realm realm;
    private final Class<?> cls;
    private final List<E> rows;

    public RealmResults(Realm realm, Class<?> cls, List<E> rows) {
        this.realm = realm;
        this.cls = cls;
        this.rows = rows;
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows).iterator();
    }

    /** Deletes every matched object from the store. */
    public void deleteAllFromRealm() {
        synchronized (realm) {
            List<Object> table = realm.table(cls);
            for (E row : rows) {
                table.remove(row);
            }
        }
        rows.clear();
    }
}
