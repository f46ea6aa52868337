package io.realm;

/**
 * Part of the Realm stand-in (see Realm.java).
 */
public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
