package io.realm;

/**
 * Part of the Realm stand-in (see Realm.java): the marker interface of the objects a Realm stores.
 */
public interface RealmModel {
}
