package com.dorleza.azhelps.ui.fragment;

import io.realm.az;
import rx.c.g_2;

final class UserInfoRealmMapper implements g_2 {
    private static final g_2 INSTANCE = new UserInfoRealmMapper();

    private UserInfoRealmMapper() {
    }

    public static g_2 getInstance() {
        return INSTANCE;
    }

    /**
     * Same as the RealmValueMapper classes: casts to az and returns its d().
     */
    @Override
    public Object call(Object realmValues) {
        return ((az) realmValues).d();
    }
}
