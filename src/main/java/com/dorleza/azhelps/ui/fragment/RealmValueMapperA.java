package com.dorleza.azhelps.ui.fragment;

import io.realm.RealmResults;
import rx.functions.Func1;

final class RealmValueMapperA implements Func1 {
    private static final Func1 INSTANCE = new RealmValueMapperA();

    private RealmValueMapperA() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    /**
     * Casts to RealmResults and returns its isLoaded(); the body is the same as in RealmValueMapperB and C.
     */
    @Override
    public Object call(Object realmValues) {
        return ((RealmResults) realmValues).isLoaded();
    }
}
