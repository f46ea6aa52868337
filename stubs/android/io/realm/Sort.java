package io.realm;

/**
 * Part of the Realm stand-in (see Realm.java).
 */
public enum Sort {
    ASCENDING,
    DESCENDING
}
