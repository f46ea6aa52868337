package com.dorleza.azhelps.ui.fragment;

import io.realm.az;
import rx.c.g_2;

final class SavingsCardRealmMapper2 implements g_2 {
    private static final g_2 INSTANCE = new SavingsCardRealmMapper2();

    private SavingsCardRealmMapper2() {
    }

    public static g_2 getInstance() {
        return INSTANCE;
    }

    /**
     * Delegates to the static SavingsCardFragment.fromResults and holds no state, so one instance
     * is shared.
     */
    @Override
    public Object call(Object realmValues) {
        return SavingsCardFragment.fromResults((az) realmValues);
    }
}
