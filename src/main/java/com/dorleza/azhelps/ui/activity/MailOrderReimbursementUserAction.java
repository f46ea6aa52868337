package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.User;

import rx.c.b_2;

/**
 * Hands each emitted User to onUserLoaded on the captured activity. A value of another type throws
 * ClassCastException, while null passes through.
 */
final class MailOrderReimbursementUserAction implements b_2 {
    private final MailOrderReimbursementActivity activity;

    private MailOrderReimbursementUserAction(MailOrderReimbursementActivity mailOrderReimbursementActivity) {
        this.activity = mailOrderReimbursementActivity;
    }

    public static b_2 create(MailOrderReimbursementActivity mailOrderReimbursementActivity) {
        return new MailOrderReimbursementUserAction(mailOrderReimbursementActivity);
    }

    @Override
    public void call(Object obj) {
        this.activity.onUserLoaded((User) obj);
    }
}
