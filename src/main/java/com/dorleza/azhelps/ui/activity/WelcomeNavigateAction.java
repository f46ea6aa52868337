/*
 * No-argument callback that makes the welcome activity reload its terms through reloadTerms.
 */
package com.dorleza.azhelps.ui.activity;

import rx.functions.Action0;

final class WelcomeNavigateAction implements Action0 {

    private final WelcomeAndTermsOfUseActivity activity;

    private WelcomeNavigateAction(WelcomeAndTermsOfUseActivity welcomeAndTermsOfUseActivity) {
        activity = welcomeAndTermsOfUseActivity;
    }

    public static Action0 create(WelcomeAndTermsOfUseActivity welcomeAndTermsOfUseActivity) {
        return new WelcomeNavigateAction(welcomeAndTermsOfUseActivity);
    }

    @Override
    public void call() {
        // Each run triggers another reload, so repeated triggers mean repeated reloads.
        activity.reloadTerms();
    }
}
