package com.dorleza.azhelps.di;

import android.content.Context;

import com.dorleza.azhelps.model.old.DatabaseMigrationVersion2;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Opens the app's main Realm. The injected Realm and the services that run outside the graph
 * open the same configuration, so they share one database. It is a separate file from the old
 * version's Realm (MigrationHelper), which is open at the same time during the migration.
 */
public final class RealmFactory {

  private static final String REALM_NAME = "azhelps.realm";

  private RealmFactory() {
  }

  public static Realm createRealm(Context context) {
    RealmConfiguration config = new RealmConfiguration.Builder(context)
        .name(REALM_NAME)
        .schemaVersion(DatabaseMigrationVersion2.MAIN_DATABASE_VERSION)
        .migration(DatabaseMigrationVersion2.getInstance())
        .build();

    return Realm.getInstance(config);
  }
}
