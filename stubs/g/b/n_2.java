package g.b;

import android.content.Context;

import io.realm.RealmQuery;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the embedded object database (the served one needs native code and a build
 * plug-in): a small store of Serializable beans, one file per bean class in the app's files
 * folder, written when a transaction commits.
 */
public class n_2 {
    public interface a {
        void a(n_2 realm);
    }

    private static n_2 instance;

    private final File dir;
    private final Map<Class<?>, List<Object>> tables = new HashMap<>();

    private n_2(File dir) {
        this.dir = dir;
    }

    public static void init(Context context) {
        instance = new n_2(new File(context.getFilesDir(), "db"));
    }

    public static n_2 getDefaultInstance() {
        return instance;
    }

    /** The stored objects of a class, read from its file on first use. */
    @SuppressWarnings("unchecked")
    public synchronized List<Object> table(Class<?> cls) {
        List<Object> rows = tables.get(cls);
        if (rows == null) {
            rows = new ArrayList<>();
            File file = new File(dir, cls.getName());
            if (file.exists()) {
                try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                    rows = (List<Object>) in.readObject();
                } catch (IOException | ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            tables.put(cls, rows);
        }
        return rows;
    }

    /** Begins a transaction. */
    public void a() {
    }

    /** Commits: writes every table in use to its file. */
    public synchronized void k() {
        dir.mkdirs();
        for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet()) {
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, entry.getKey().getName())))) {
                out.writeObject(new ArrayList<>(entry.getValue()));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Copies the objects into the store. */
    public synchronized <E> List<E> a(Collection<E> objects) {
        for (E object : objects) {
            table(object.getClass()).add(object);
        }
        return new ArrayList<>(objects);
    }

    /** Copies query results out of the store. */
    public <E> List<E> a(Iterable<E> results) {
        List<E> list = new ArrayList<>();
        for (E item : results) {
            list.add(item);
        }
        return list;
    }

    /** Runs the callback in a transaction and commits it. */
    public void a(a transaction) {
        a();
        transaction.a(this);
        k();
    }

    /** Starts a query over the stored objects of a class. */
    public RealmQuery c(Class<?> cls) {
        return new RealmQuery(this, cls);
    }
}
