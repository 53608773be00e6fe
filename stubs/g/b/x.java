package g.b;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the embedded database's query results: the matched objects, in stored order.
 */
public class x implements Iterable<Object> {
    private final n_2 realm;
    private final Class<?> cls;
    private final List<Object> rows;

    public x(n_2 realm, Class<?> cls, List<Object> rows) {
        this.realm = realm;
        this.cls = cls;
        this.rows = rows;
    }

    @Override
    public Iterator<Object> iterator() {
        return new ArrayList<>(rows).iterator();
    }

    /** Deletes every matched object from the store. */
    public void b() {
        synchronized (realm) {
            List<Object> table = realm.table(cls);
            for (Object row : rows) {
                table.remove(row);
            }
        }
        rows.clear();
    }
}
