package com.dorleza.azhelps.ui.fragment;

import io.realm.RealmResults;
import rx.functions.Func1;

final class SavingsCardRealmValueMapper implements Func1 {
    private static final Func1 INSTANCE = new SavingsCardRealmValueMapper();

    private SavingsCardRealmValueMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    /**
     * Same behaviour as the RealmValueMapper classes: casts to RealmResults and returns isLoaded().
     */
    @Override
    public Object call(Object realmValues) {
        return ((RealmResults) realmValues).isLoaded();
    }
}
