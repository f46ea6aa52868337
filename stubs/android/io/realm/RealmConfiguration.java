package io.realm;

import android.content.Context;

/**
 * Part of the Realm stand-in (see Realm.java). Realms opened on configurations with the same file
 * name share their data; opening one with a higher schema version than the stored data runs its
 * migration.
 */
public final class RealmConfiguration {

    final String name;
    final long schemaVersion;
    final RealmMigration migration;

    private RealmConfiguration(Builder builder) {
        this.name = builder.name;
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
    }

    public static class Builder {
        /**
         * Realm's default file name, unless name(...) gives another.
         */
        private String name = "default.realm";
        private long schemaVersion;
        private RealmMigration migration;

        public Builder(Context context) {
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        /**
         * Realm limits the schema to the modules' classes; here a Realm stores objects of any
         * model class, so the modules change nothing.
         */
        public Builder modules(Object baseModule, Object... additionalModules) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
