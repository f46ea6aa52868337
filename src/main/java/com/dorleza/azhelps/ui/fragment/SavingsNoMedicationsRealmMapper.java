package com.dorleza.azhelps.ui.fragment;

import io.realm.RealmResults;
import rx.functions.Func1;

final class SavingsNoMedicationsRealmMapper implements Func1 {
    private static final Func1 INSTANCE = new SavingsNoMedicationsRealmMapper();

    private SavingsNoMedicationsRealmMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    /**
     * Passes only non-empty results, like SavingsNoMedicationsFragment, and holds no state, hence
     * the shared instance.
     */
    @Override
    public Object call(Object realmValues) {
        return ((RealmResults) realmValues).size() > 0;
    }
}
