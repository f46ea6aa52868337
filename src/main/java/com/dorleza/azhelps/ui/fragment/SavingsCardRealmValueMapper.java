package com.dorleza.azhelps.ui.fragment;

import io.realm.az;
import rx.c.g_2;

final class SavingsCardRealmValueMapper implements g_2 {
    private static final g_2 INSTANCE = new SavingsCardRealmValueMapper();

    private SavingsCardRealmValueMapper() {
    }

    public static g_2 getInstance() {
        return INSTANCE;
    }

    /**
     * Same behaviour as the RealmValueMapper classes: casts to az and returns d().
     */
    @Override
    public Object call(Object realmValues) {
        return ((az) realmValues).d();
    }
}
