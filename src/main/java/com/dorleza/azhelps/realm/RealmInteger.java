package com.dorleza.azhelps.realm;

import io.realm.as;
import io.realm.aw;

public class RealmInteger extends aw implements as {

    private int value;

    public RealmInteger() {
    }

    public RealmInteger(int value) {
        this.value = value;
    }

    /**
     * Every read goes through h_(), so an override of h_() changes getValue, equals, hashCode and
     * toString together.
     */
    public int getValue() {
        return h_();
    }

    @Override
    public void a(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RealmInteger that = (RealmInteger) o;
        return h_() == that.h_();
    }

    @Override
    public int h_() {
        return value;
    }

    @Override
    public int hashCode() {
        // The hash is the value itself, e.g. 42 hashes to 42.
        return h_();
    }

    @Override
    public String toString() {
        return "RealmInt(" + h_() + ")";
    }
}
