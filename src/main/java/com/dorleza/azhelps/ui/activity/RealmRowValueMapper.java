package com.dorleza.azhelps.ui.activity;

import io.realm.az;
import rx.c.g_2;

/**
 * Stateless shared instance. Input must be an az, or ClassCastException is thrown.
 */
final class RealmRowValueMapper implements g_2 {
    private static final RealmRowValueMapper INSTANCE = new RealmRowValueMapper();

    private RealmRowValueMapper() {
    }

    public static g_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return ((az) obj).d();
    }
}
