package com.dorleza.azhelps.ui.fragment;

import io.realm.az;
import rx.c.b_2;

final class UserInfoRealmAction implements b_2 {
    private final UserInformationFormFragment fragment;

    private UserInfoRealmAction(UserInformationFormFragment userInformationFormFragment) {
        this.fragment = userInformationFormFragment;
    }

    public static b_2 create(UserInformationFormFragment userInformationFormFragment) {
        return new UserInfoRealmAction(userInformationFormFragment);
    }

    /**
     * Forwards az results to onResultsLoaded and keeps the form fragment referenced while
     * subscribed.
     */
    @Override
    public void call(Object realmValues) {
        this.fragment.onResultsLoaded((az) realmValues);
    }
}
