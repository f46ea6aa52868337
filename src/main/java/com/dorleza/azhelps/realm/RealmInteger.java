/*
 * Realm object wrapping one int, with equality and hashing based on that int.
 */
package com.dorleza.azhelps.realm;

import io.realm.RealmIntegerRealmProxyInterface;
import io.realm.RealmObject;

public class RealmInteger extends RealmObject implements RealmIntegerRealmProxyInterface {

    private int value;

    /**
     * The no-argument constructor leaves value at 0.
     */
    public RealmInteger() {
    }

    public RealmInteger(int value) {
        this.value = value;
    }

    /**
     * Every read goes through realmGet$value(), so an override of realmGet$value() changes getValue, equals, hashCode and
     * toString together.
     */
    public int getValue() {
        return realmGet$value();
    }

    @Override
    public void realmSet$value(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RealmInteger that = (RealmInteger) o;
        return realmGet$value() == that.realmGet$value();
    }

    @Override
    public int realmGet$value() {
        return value;
    }

    @Override
    public int hashCode() {
        // The int itself is the hash, so RealmInteger(7) hashes to 7, consistent with equals
        // comparing the ints.
        return realmGet$value();
    }

    @Override
    public String toString() {
        // The label is RealmInt, so RealmInteger(5) prints as RealmInt(5).
        return "RealmInt(" + realmGet$value() + ")";
    }
}
