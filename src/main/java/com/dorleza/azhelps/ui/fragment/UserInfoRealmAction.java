/*
 * Callback bound to one UserInformationFormFragment that casts each emitted value to RealmResults
 * and passes it to onResultsLoaded.
 */
package com.dorleza.azhelps.ui.fragment;

import io.realm.RealmResults;
import rx.functions.Action1;

final class UserInfoRealmAction implements Action1 {
    private final UserInformationFormFragment fragment;

    private UserInfoRealmAction(UserInformationFormFragment userInformationFormFragment) {
        this.fragment = userInformationFormFragment;
    }

    public static Action1 create(UserInformationFormFragment userInformationFormFragment) {
        return new UserInfoRealmAction(userInformationFormFragment);
    }

    @Override
    public void call(Object realmValues) {
        // Any non-RealmResults value throws ClassCastException before the fragment is called.
        this.fragment.onResultsLoaded((RealmResults) realmValues);
    }
}
