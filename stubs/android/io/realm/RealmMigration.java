package io.realm;

/**
 * Part of the Realm stand-in (see Realm.java): run when a configuration with a higher schema
 * version is opened on stored data.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
