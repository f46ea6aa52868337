package com.dorleza.azhelps.ui.activity;

import io.realm.RealmObject;
import rx.functions.Func1;

/**
 * Stateless, so one shared instance is reused. Input that is not a RealmObject throws ClassCastException.
 */
final class MailOrderReimbursementRealmMapper implements Func1 {
    private static final MailOrderReimbursementRealmMapper INSTANCE = new MailOrderReimbursementRealmMapper();

    private MailOrderReimbursementRealmMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object realmObject) {
        return ((RealmObject) realmObject).isLoaded();
    }
}
