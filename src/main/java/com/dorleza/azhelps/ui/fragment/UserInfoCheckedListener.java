/*
 * Check-change listener bound to one UserInformationFormFragment that forwards every toggle, with
 * its button and new state, to onCheckboxChanged.
 */
package com.dorleza.azhelps.ui.fragment;

import android.widget.CompoundButton;

final class UserInfoCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final UserInformationFormFragment fragment;

    private UserInfoCheckedListener(UserInformationFormFragment userInformationFormFragment) {
        this.fragment = userInformationFormFragment;
    }

    public static CompoundButton.OnCheckedChangeListener create(UserInformationFormFragment userInformationFormFragment) {
        return new UserInfoCheckedListener(userInformationFormFragment);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The new checked state is passed unchanged, so the fragment sees both the button and its
        // value.
        this.fragment.onCheckboxChanged(compoundButton, z);
    }
}
