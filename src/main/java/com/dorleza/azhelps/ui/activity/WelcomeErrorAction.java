/*
 * Error consumer that forwards the throwable to the welcome activity's onUpdateError.
 */
package com.dorleza.azhelps.ui.activity;

import rx.functions.Action1;

final class WelcomeErrorAction implements Action1 {

    private final WelcomeAndTermsOfUseActivity activity;

    private WelcomeErrorAction(WelcomeAndTermsOfUseActivity welcomeAndTermsOfUseActivity) {
        activity = welcomeAndTermsOfUseActivity;
    }

    public static Action1 create(WelcomeAndTermsOfUseActivity welcomeAndTermsOfUseActivity) {
        return new WelcomeErrorAction(welcomeAndTermsOfUseActivity);
    }

    @Override
    public void call(Object throwable) {
        // The cast must succeed, so use this only as an error callback; any other value throws
        // ClassCastException.
        activity.onUpdateError((Throwable) throwable);
    }
}
