/*
 * Holds each class's objects in a list read from a file on first use and rewritten at every
 * commit; getDefaultInstance gives null before init, unlike Realm, which throws.
 */
package io.realm;

import android.content.Context;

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
public class Realm {
    public interface Transaction {
        void execute(Realm realm);
    }

    private static Realm instance;

    private final File dir;
    private final Map<Class<?>, List<Object>> tables = new HashMap<>();

    private Realm(File dir) {
        this.dir = dir;
    }

    public static void init(Context context) {
        instance = new Realm(new File(context.getFilesDir(), "db"));
    }

    public static Realm getDefaultInstance() {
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

    /** Nothing to prepare: commitTransaction writes the tables. */
    public void beginTransaction() {
    }

    /** Writes every table in use to its file. */
    public synchronized void commitTransaction() {
        dir.mkdirs();
        for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet()) {
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, entry.getKey().getName())))) {
                out.writeObject(new ArrayList<>(entry.getValue()));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public synchronized <E> List<E> copyToRealm(Collection<E> objects) {
        for (E object : objects) {
            table(object.getClass()).add(object);
        }
        return new ArrayList<>(objects);
    }

    /**
     * Returns the stored objects themselves, unlike Realm, which gives detached copies.
     */
    public <E> List<E> copyFromRealm(Iterable<E> results) {
        List<E> list = new ArrayList<>();
        for (E item : results) {
            list.add(item);
        }
        return list;
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        transaction.execute(this);
        commitTransaction();
    }

    /** Starts a query over the stored objects of a class. */
    public <E> RealmQuery<E> where(Class<E> cls) {
        return new RealmQuery<>(this, cls);
    }
}
