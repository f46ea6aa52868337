/*
 * Date-picker listener bound to one UserInformationFormFragment that forwards the dialog and the
 * chosen year, month and day to the fragment's onDateSet.
 */
package com.dorleza.azhelps.ui.fragment;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

final class UserInfoDateSetListener implements DatePickerDialog.OnDateSetListener {
    private final UserInformationFormFragment fragment;

    private UserInfoDateSetListener(UserInformationFormFragment userInformationFormFragment) {
        this.fragment = userInformationFormFragment;
    }

    public static DatePickerDialog.OnDateSetListener create(UserInformationFormFragment userInformationFormFragment) {
        return new UserInfoDateSetListener(userInformationFormFragment);
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        // All four values are passed unchanged, so any conversion of the month or day happens in
        // the fragment.
        this.fragment.onDateSet(dialog, year, monthOfYear, dayOfMonth);
    }
}
