/*
 * Captures a fragment and a Boolean when created, then applies that Boolean through
 * updateFormVerified whenever run is called. This lets the update be deferred to whatever executes
 * the Runnable.
 */
package com.dorleza.azhelps.ui.fragment;

final class UserInfoBooleanRunnable implements Runnable {
    private final UserInformationFormFragment fragment;
    private final Boolean formVerified;

    private UserInfoBooleanRunnable(UserInformationFormFragment userInformationFormFragment, Boolean bool) {
        this.fragment = userInformationFormFragment;
        // The value is fixed at creation, so running the Runnable later applies the flag as it was
        // when captured.
        this.formVerified = bool;
    }

    public static Runnable create(UserInformationFormFragment userInformationFormFragment, Boolean bool) {
        return new UserInfoBooleanRunnable(userInformationFormFragment, bool);
    }

    @Override
    public void run() {
        this.fragment.updateFormVerified(this.formVerified);
    }
}
