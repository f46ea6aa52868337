package io.realm;

import java.util.Collections;

import rx.Observable;

/**
 * Part of the Realm stand-in (see Realm.java): the base class of the models. An object is managed
 * while it is stored in a Realm; an unmanaged object is valid and loaded, as in Realm.
 */
public abstract class RealmObject implements RealmModel {

    transient RealmStore store;
    transient boolean invalid;
    transient boolean loading;

    public final boolean isValid() {
        return !invalid;
    }

    public final boolean isLoaded() {
        return !loading;
    }

    public final void deleteFromRealm() {
        store.delete(Collections.singletonList(this));
    }

    /**
     * Emits this object now and after each commit on its Realm.
     */
    @SuppressWarnings("unchecked")
    public final <E extends RealmObject> Observable<E> asObservable() {
        return RealmStore.observe(store, (E) this);
    }
}
