/*
 * Dialog listener that carries an arbitrary Action0. On click, it passes that action, the dialog
 * and the button index to the activity's static runRetryAction.
 */
package com.dorleza.azhelps.ui.activity;

import android.content.DialogInterface;

import rx.functions.Action0;

final class WelcomeDialogClickAction implements DialogInterface.OnClickListener {

    /**
     * There is no activity reference here, so the action must carry whatever it needs.
     */
    private final Action0 action;

    private WelcomeDialogClickAction(Action0 dialogAction) {
        action = dialogAction;
    }

    public static DialogInterface.OnClickListener create(Action0 dialogAction) {
        return new WelcomeDialogClickAction(dialogAction);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        WelcomeAndTermsOfUseActivity.runRetryAction(action, dialog, which);
    }
}
