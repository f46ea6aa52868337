package com.dorleza.azhelps.ui.fragment;

import io.realm.az;
import rx.c.g_2;

final class SavingsNoMedicationsRealmMapper implements g_2 {
    private static final g_2 INSTANCE = new SavingsNoMedicationsRealmMapper();

    private SavingsNoMedicationsRealmMapper() {
    }

    public static g_2 getInstance() {
        return INSTANCE;
    }

    /**
     * Delegates to the static SavingsNoMedicationsFragment.fromResults and holds no state, hence
     * the shared instance.
     */
    @Override
    public Object call(Object realmValues) {
        return SavingsNoMedicationsFragment.fromResults((az) realmValues);
    }
}
