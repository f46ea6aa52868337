/*
 * Bridges the material date picker's date-set callback to the information fragment. The dialog,
 * year, month and day are passed unchanged to the fragment's onDateSet, so all date handling lives
 * in the fragment.
 */
package com.dorleza.azhelps.ui.fragment;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

final class InformationDateSetListener implements DatePickerDialog.OnDateSetListener {
  private final InformationFragment fragment;

  private InformationDateSetListener(InformationFragment fragment) {
    this.fragment = fragment;
  }

  public static DatePickerDialog.OnDateSetListener create(InformationFragment fragment) {
    return new InformationDateSetListener(fragment);
  }

  @Override
  public void onDateSet(DatePickerDialog dialog, int year, int month, int day) {
    fragment.onDateSet(dialog, year, month, day);
  }
}
