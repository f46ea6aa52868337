/*
 * Callback bound to one UserInformationFormFragment that casts each emitted value to Boolean and
 * passes it to onFormVerified.
 */
package com.dorleza.azhelps.ui.fragment;

import rx.functions.Action1;

final class UserInfoBooleanAction implements Action1 {
    private final UserInformationFormFragment fragment;

    private UserInfoBooleanAction(UserInformationFormFragment userInformationFormFragment) {
        this.fragment = userInformationFormFragment;
    }

    public static Action1 create(UserInformationFormFragment userInformationFormFragment) {
        return new UserInfoBooleanAction(userInformationFormFragment);
    }

    @Override
    public void call(Object formVerified) {
        // Any non-Boolean value throws ClassCastException before the fragment is called.
        this.fragment.onFormVerified((Boolean) formVerified);
    }
}
