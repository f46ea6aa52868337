package com.dorleza.azhelps.ui.fragment;

import io.realm.az;
import rx.c.g_2;

final class SavingsRealmMapper implements g_2 {
    private static final g_2 INSTANCE = new SavingsRealmMapper();

    private SavingsRealmMapper() {
    }

    public static g_2 getInstance() {
        return INSTANCE;
    }

    /**
     * Delegates to the static SavingsFragment.fromResults and holds no state, so a single instance
     * is reused.
     */
    @Override
    public Object call(Object realmValues) {
        return SavingsFragment.fromResults((az) realmValues);
    }
}
