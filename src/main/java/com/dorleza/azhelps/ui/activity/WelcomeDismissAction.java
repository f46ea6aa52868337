/*
 * No-argument hook into the welcome activity's refreshGeneralInfo, the same call that
 * WelcomeCallAction makes.
 */
package com.dorleza.azhelps.ui.activity;

import rx.functions.Action0;

final class WelcomeDismissAction implements Action0 {

    private final WelcomeAndTermsOfUseActivity activity;

    private WelcomeDismissAction(WelcomeAndTermsOfUseActivity welcomeAndTermsOfUseActivity) {
        activity = welcomeAndTermsOfUseActivity;
    }

    public static Action0 create(WelcomeAndTermsOfUseActivity welcomeAndTermsOfUseActivity) {
        return new WelcomeDismissAction(welcomeAndTermsOfUseActivity);
    }

    @Override
    public void call() {
        // Each run requests another refresh; nothing here prevents repeated calls.
        activity.refreshGeneralInfo();
    }

}
