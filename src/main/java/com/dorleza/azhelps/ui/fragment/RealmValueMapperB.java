package com.dorleza.azhelps.ui.fragment;

import io.realm.az;
import rx.c.g_2;

final class RealmValueMapperB implements g_2 {
    private static final g_2 INSTANCE = new RealmValueMapperB();

    private RealmValueMapperB() {
    }

    public static g_2 getInstance() {
        return INSTANCE;
    }

    /**
     * Same body as RealmValueMapperA and C: casts to az and returns its d().
     */
    @Override
    public Object call(Object realmValues) {
        return ((az) realmValues).d();
    }
}
