package com.dorleza.azhelps.ui.activity;

import io.realm.aw;
import rx.c.g_2;

/**
 * Stateless shared instance that delegates to the static MainActivity.mapRealm. Input that is not
 * an aw throws ClassCastException.
 */
final class MainActivityRealmMapper implements g_2 {
    private static final MainActivityRealmMapper INSTANCE = new MainActivityRealmMapper();

    private MainActivityRealmMapper() {
    }

    public static g_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return MainActivity.mapRealm((aw) obj);
    }
}
