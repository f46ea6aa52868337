package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;

/**
 * Part of the Realm stand-in (see Realm.java): the live result of a query. Every read runs the
 * query again, so the results reflect later writes; iterating walks the results as they were when
 * the iteration started. Change listeners and asObservable() are called after each commit.
 */
public final class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final Realm realm;
    private final RealmQuery<E> query;
    private final String sortField;
    private final Sort sortOrder;
    private final List<Runnable> listeners = new ArrayList<>();
    boolean loaded = true;

    RealmResults(Realm realm, RealmQuery<E> query, String sortField, Sort sortOrder) {
        this.realm = realm;
        this.query = query;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
    }

    private List<E> rows() {
        List<E> rows = query.rows();
        if (sortField != null) {
            rows.sort(RealmStore.comparator(sortField, sortOrder));
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return rows().iterator();
    }

    /**
     * Deletes every object in the results from the Realm.
     */
    @Override
    public void clear() {
        realm.store.delete(rows());
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isValid() {
        return !realm.closed;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        Runnable runnable = () -> listener.onChange(this);
        listeners.add(runnable);
        realm.store.addListener(this, runnable);
    }

    public void removeChangeListeners() {
        for (Runnable runnable : listeners) {
            realm.store.removeListener(this, runnable);
        }
        listeners.clear();
    }

    public Observable<RealmResults<E>> asObservable() {
        return RealmStore.observe(realm.store, this);
    }
}
