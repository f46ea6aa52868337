package io.realm;

/**
 * Part of the Realm stand-in (see Realm.java): a stored object as a migration's transform sees it.
 */
public final class DynamicRealmObject {

    private final RealmModel object;

    DynamicRealmObject(RealmModel object) {
        this.object = object;
    }

    public void set(String fieldName, Object value) {
        RealmStore.set(RealmStore.field(object.getClass(), fieldName), object, value);
    }
}
