package com.dorleza.azhelps.ui.fragment;

import io.realm.az;
import rx.c.g_2;

final class RealmValueMapperA implements g_2 {
    private static final g_2 INSTANCE = new RealmValueMapperA();

    private RealmValueMapperA() {
    }

    public static g_2 getInstance() {
        return INSTANCE;
    }

    /**
     * Casts to az and returns its d(); the body is the same as in RealmValueMapperB and C.
     */
    @Override
    public Object call(Object realmValues) {
        return ((az) realmValues).d();
    }
}
