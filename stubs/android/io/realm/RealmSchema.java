package io.realm;

/**
 * Part of the Realm stand-in (see Realm.java). The stand-in's schema is the model classes
 * themselves, so a class needs no creating; removing one deletes its stored objects.
 */
public final class RealmSchema {

    private final RealmStore store;

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    public RealmObjectSchema get(String className) {
        return new RealmObjectSchema(store, className);
    }

    public RealmObjectSchema create(String className) {
        return new RealmObjectSchema(store, className);
    }

    public void remove(String className) {
        store.delete(store.rows(className));
    }
}
