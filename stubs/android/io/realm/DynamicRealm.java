package io.realm;

/**
 * Part of the Realm stand-in (see Realm.java): the Realm a migration works on.
 */
public final class DynamicRealm {

    private final RealmSchema schema;

    DynamicRealm(RealmStore store) {
        this.schema = new RealmSchema(store);
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
