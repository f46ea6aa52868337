package com.dorleza.azhelps.ui.fragment;

import io.realm.RealmResults;
import rx.functions.Func1;

final class UserInfoRealmMapper implements Func1 {
    private static final Func1 INSTANCE = new UserInfoRealmMapper();

    private UserInfoRealmMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    /**
     * Same as the RealmValueMapper classes: casts to RealmResults and returns its isLoaded().
     */
    @Override
    public Object call(Object realmValues) {
        return ((RealmResults) realmValues).isLoaded();
    }
}
