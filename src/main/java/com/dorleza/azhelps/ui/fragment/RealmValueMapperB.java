package com.dorleza.azhelps.ui.fragment;

import io.realm.RealmResults;
import rx.functions.Func1;

final class RealmValueMapperB implements Func1 {
    private static final Func1 INSTANCE = new RealmValueMapperB();

    private RealmValueMapperB() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    /**
     * Same body as RealmValueMapperA and C: casts to RealmResults and returns its isLoaded().
     */
    @Override
    public Object call(Object realmValues) {
        return ((RealmResults) realmValues).isLoaded();
    }
}
