package io.realm;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm Java 1.x (io.realm.Realm), whose native library does not load on a Linux JVM.
 * Objects are kept in memory, per configuration name, for the life of the process, and every Realm
 * opened on the same configuration shares them. An object put in a Realm is stored as it is (or,
 * for copyToRealmOrUpdate, copied onto the stored object with the same @PrimaryKey), so setters
 * called on it later change the stored data; copyFromRealm gives detached copies. Change listeners
 * and observables are called on the committing thread right after each commit, and when an async
 * query finishes on a later turn of the looper. Data is reset with deleteRealm(configuration).
 */
public final class Realm {

    final RealmStore store;
    boolean closed;

    private Realm(RealmStore store) {
        this.store = store;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(RealmStore.get(configuration));
    }

    /**
     * Deletes every object stored under the configuration and drops its change listeners.
     */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        RealmStore.get(configuration).clear();
        return true;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        store.begin();
    }

    public void commitTransaction() {
        store.commit();
    }

    public void cancelTransaction() {
        store.cancel();
    }

    public boolean isInTransaction() {
        return store.inTransaction;
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return store.copy(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        return copyAll(objects, false);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return store.copy(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        return copyAll(objects, true);
    }

    private <E extends RealmModel> List<E> copyAll(Iterable<E> objects, boolean update) {
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(store.copy(object, update, done));
        }
        return stored;
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return RealmStore.detach(realmObject, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E realmObject : realmObjects) {
            copies.add(RealmStore.detach(realmObject, done));
        }
        return copies;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        store.delete(new ArrayList<>(store.table(clazz)));
    }

    public void close() {
        closed = true;
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
