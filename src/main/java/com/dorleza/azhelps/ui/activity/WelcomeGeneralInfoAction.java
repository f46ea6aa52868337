/*
 * Consumer that delivers each loaded GeneralInfo to the welcome activity's onGeneralInfoLoaded.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.GeneralInfo;

import rx.functions.Action1;

final class WelcomeGeneralInfoAction implements Action1 {

    private final WelcomeAndTermsOfUseActivity activity;

    private WelcomeGeneralInfoAction(WelcomeAndTermsOfUseActivity welcomeAndTermsOfUseActivity) {
        activity = welcomeAndTermsOfUseActivity;
    }

    public static Action1 create(WelcomeAndTermsOfUseActivity welcomeAndTermsOfUseActivity) {
        return new WelcomeGeneralInfoAction(welcomeAndTermsOfUseActivity);
    }

    @Override
    public void call(Object generalInfo) {
        // A value that is not a GeneralInfo throws ClassCastException before the activity is
        // reached.
        activity.onGeneralInfoLoaded((GeneralInfo) generalInfo);
    }
}
