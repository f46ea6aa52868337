/*
 * No-argument callback that asks the welcome activity to refresh its general info.
 */
package com.dorleza.azhelps.ui.activity;

import rx.functions.Action0;

final class WelcomeCallAction implements Action0 {

    private final WelcomeAndTermsOfUseActivity activity;

    private WelcomeCallAction(WelcomeAndTermsOfUseActivity welcomeAndTermsOfUseActivity) {
        activity = welcomeAndTermsOfUseActivity;
    }

    public static Action0 create(WelcomeAndTermsOfUseActivity welcomeAndTermsOfUseActivity) {
        return new WelcomeCallAction(welcomeAndTermsOfUseActivity);
    }

    @Override
    public void call() {
        // Calls the same activity method as WelcomeDismissAction; the two differ only in where
        // they are wired.
        activity.refreshGeneralInfo();
    }
}
