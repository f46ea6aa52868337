package io.realm.annotations;

/**
 * Part of the Realm stand-in (see io/realm/Realm.java): marks a set of model classes.
 */
public @interface RealmModule {
}
