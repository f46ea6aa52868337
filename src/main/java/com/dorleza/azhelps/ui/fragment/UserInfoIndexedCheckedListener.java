/*
 * Check-change listener that tags each toggle with a fixed option index before forwarding it to
 * the fragment's onOptionCheckedChanged. This lets one fragment method tell several checkboxes
 * apart.
 */
package com.dorleza.azhelps.ui.fragment;

import android.widget.CompoundButton;

final class UserInfoIndexedCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final UserInformationFormFragment fragment;
    /**
     * Set once in create; for example, create(fragment, 2) reports every change on its checkbox
     * with index 2.
     */
    private final int index;

    private UserInfoIndexedCheckedListener(UserInformationFormFragment userInformationFormFragment, int i) {
        this.fragment = userInformationFormFragment;
        this.index = i;
    }

    public static CompoundButton.OnCheckedChangeListener create(UserInformationFormFragment userInformationFormFragment, int i) {
        return new UserInfoIndexedCheckedListener(userInformationFormFragment, i);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The index comes first, followed by the button and its new state.
        this.fragment.onOptionCheckedChanged(this.index, compoundButton, z);
    }
}
