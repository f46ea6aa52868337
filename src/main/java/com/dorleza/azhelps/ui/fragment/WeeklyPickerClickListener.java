package com.dorleza.azhelps.ui.fragment;

import android.content.DialogInterface;

final class WeeklyPickerClickListener implements DialogInterface.OnClickListener {
    private final WeeklyPickerDialogFragment fragment;

    private WeeklyPickerClickListener(WeeklyPickerDialogFragment weeklyPickerDialogFragment) {
        this.fragment = weeklyPickerDialogFragment;
    }

    public static DialogInterface.OnClickListener create(WeeklyPickerDialogFragment weeklyPickerDialogFragment) {
        return new WeeklyPickerClickListener(weeklyPickerDialogFragment);
    }

    /**
     * Passes the dialog and clicked button index straight to onSaveClicked, so handling of each
     * button lives in the fragment.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.onSaveClicked(dialogInterface, i);
    }
}
