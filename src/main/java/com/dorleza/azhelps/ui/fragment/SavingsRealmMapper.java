package com.dorleza.azhelps.ui.fragment;

import io.realm.RealmResults;
import rx.functions.Func1;

final class SavingsRealmMapper implements Func1 {
    private static final Func1 INSTANCE = new SavingsRealmMapper();

    private SavingsRealmMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    /**
     * Passes only empty results, as SavingsFragment does, and holds no state, so a single instance
     * is reused.
     */
    @Override
    public Object call(Object realmValues) {
        return ((RealmResults) realmValues).size() < 1;
    }
}
