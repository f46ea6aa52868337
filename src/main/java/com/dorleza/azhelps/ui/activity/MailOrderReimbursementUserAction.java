/*
 * Adapts an RxJava Action1 so that each emitted value is delivered to the reimbursement activity's
 * onUserLoaded handler.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.User;

import rx.functions.Action1;

final class MailOrderReimbursementUserAction implements Action1 {
    private final MailOrderReimbursementActivity activity;

    private MailOrderReimbursementUserAction(MailOrderReimbursementActivity mailOrderReimbursementActivity) {
        this.activity = mailOrderReimbursementActivity;
    }

    public static Action1 create(MailOrderReimbursementActivity mailOrderReimbursementActivity) {
        return new MailOrderReimbursementUserAction(mailOrderReimbursementActivity);
    }

    @Override
    public void call(Object user) {
        // The value is cast to User, so an emission of another type throws ClassCastException
        // here.
        this.activity.onUserLoaded((User) user);
    }
}
