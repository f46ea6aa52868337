package com.dorleza.azhelps.ui.activity;

import io.realm.aw;
import rx.c.g_2;

/**
 * Stateless, so one shared instance is reused. Input that is not an aw throws ClassCastException.
 */
final class MailOrderReimbursementRealmMapper implements g_2 {
    private static final MailOrderReimbursementRealmMapper INSTANCE = new MailOrderReimbursementRealmMapper();

    private MailOrderReimbursementRealmMapper() {
    }

    public static g_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return MailOrderReimbursementActivity.mapRealm((aw) obj);
    }
}
