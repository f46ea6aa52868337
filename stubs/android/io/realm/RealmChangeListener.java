package io.realm;

/**
 * Part of the Realm stand-in (see Realm.java): called after each commit.
 */
public interface RealmChangeListener<T> {
    void onChange(T element);
}
