package com.dorleza.azhelps.ui.fragment;

import io.realm.az;
import rx.c.g_2;

final class RealmValueMapperC implements g_2 {
    private static final g_2 INSTANCE = new RealmValueMapperC();

    private RealmValueMapperC() {
    }

    public static g_2 getInstance() {
        return INSTANCE;
    }

    /**
     * Identical to RealmValueMapperA and B; a non-az value throws ClassCastException.
     */
    @Override
    public Object call(Object realmValues) {
        return ((az) realmValues).d();
    }
}
