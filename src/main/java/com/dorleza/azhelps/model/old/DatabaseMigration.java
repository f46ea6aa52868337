package com.dorleza.azhelps.model.old;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

/**
 * The migration required when an existing database is opened after the version has changed.
 */
public class DatabaseMigration implements RealmMigration {

    public static final long DATABASE_VERSION = 1;

    /**
     * Runs whenever the stored schema version differs from DATABASE_VERSION. It applies the same
     * two steps whatever oldVersion and newVersion are.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        realm.getSchema().get("RefillReminder").setClassName("OldRefillReminder");
        realm.getSchema().get("Medication").setClassName("OldMedication");
    }

}
