/*
 * Dialog for choosing a weekly time, made of four NumberPickers: weekday, hour, minute in
 * five-minute steps, and AM or PM. Each picker's value is an index into a display array.
 * onCreateDialog binds the pickers, sets their ranges, then preselects them from the Calendar
 * passed to newInstance or from defaults. Save converts the indexes back to a 1-based weekday and
 * a 24-hour time for the listener. The listener must be set through setListener before a button is
 * pressed.
 */
package com.dorleza.azhelps.ui.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.utils.DateUtils;
import com.dorleza.azhelps.utils.NumberPickerUtils;

import java.util.Calendar;

public class WeeklyPickerDialogFragment extends DialogFragment {

  /**
   * Index i shows the 12-hour label for Calendar.HOUR value i, so index 0 stands for 12. This lets
   * Calendar.HOUR be used directly as the picker index.
   */
  private static final String[] HOURS = {"12", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"};
  /**
   * Index i means minute i * 5, covering 0 to 55.
   */
  private static final String[] MINUTES = {"00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55"};
  /**
   * The order matches Calendar.AM (0) and Calendar.PM (1), so the Calendar.AM_PM field and the
   * picker index line up.
   */
  private static final String[] AM_PM_VALUES = {"AM", "PM"};
  private static final String PREVIOUS_DATE = "PREVIOUS_DATE";

  @BindView(R.id.weekdays_picker)
  NumberPicker weekdaysPicker;
  @BindView(R.id.hour_picker)
  NumberPicker hourPicker;
  @BindView(R.id.minute_picker)
  NumberPicker minutePicker;
  @BindView(R.id.am_pm_picker)
  NumberPicker amPmPicker;

  private WeeklyPickerListener listener;

  /**
   * The Calendar is stored serialized in the arguments. When it is null, the picker opens on its
   * defaults.
   */
  public static WeeklyPickerDialogFragment newInstance(Calendar previousDate) {
    Bundle bundle = new Bundle();
    bundle.putSerializable(PREVIOUS_DATE, previousDate);

    WeeklyPickerDialogFragment weeklyPickerDialogFragment = new WeeklyPickerDialogFragment();
    weeklyPickerDialogFragment.setArguments(bundle);

    return weeklyPickerDialogFragment;
  }

  private void setupWeekdaysPicker() {
    // The range is sized from the resource array, so the array's length decides how many weekdays
    // can be picked.
    String[] values = getResources().getStringArray(R.array.weekdays_values);
    weekdaysPicker.setMinValue(0);
    weekdaysPicker.setMaxValue(values.length - 1);
    weekdaysPicker.setDisplayedValues(values);
    NumberPickerUtils.setDividerColor(weekdaysPicker, android.R.color.transparent);
  }

  private void setupHourPicker() {
    hourPicker.setMinValue(0);
    hourPicker.setMaxValue(HOURS.length - 1);
    hourPicker.setDisplayedValues(HOURS);
    NumberPickerUtils.setDividerColor(hourPicker, android.R.color.transparent);
  }

  private void setupMinutePicker() {
    minutePicker.setMinValue(0);
    minutePicker.setMaxValue(MINUTES.length - 1);
    minutePicker.setDisplayedValues(MINUTES);
    NumberPickerUtils.setDividerColor(minutePicker, android.R.color.transparent);
  }

  private void setupAmPmPicker() {
    amPmPicker.setMinValue(0);
    amPmPicker.setMaxValue(AM_PM_VALUES.length - 1);
    amPmPicker.setDisplayedValues(AM_PM_VALUES);
    NumberPickerUtils.setDividerColor(amPmPicker, android.R.color.transparent);
  }

  private void restorePreviousDate() {
    Bundle args = getArguments();
    if (args != null) {
      Calendar previousDate = (Calendar) args.getSerializable(PREVIOUS_DATE);
      if (previousDate != null) {
        // Calendar.HOUR runs 0 to 11, with noon and midnight both 0, which matches the "12" at
        // index 0.
        hourPicker.setValue(previousDate.get(Calendar.HOUR));
        // Minutes are rounded down to the five-minute step: 37 / 5 = 7, which the picker shows as
        // "35".
        minutePicker.setValue(previousDate.get(Calendar.MINUTE) / 5);
        amPmPicker.setValue(previousDate.get(Calendar.AM_PM));

        int weekday = previousDate.get(Calendar.DAY_OF_WEEK);
        // The range check keeps a value outside 1 to 7 from reaching setValue.
        if (weekday > 0 && weekday < 8) {
          // Calendar.DAY_OF_WEEK is 1-based, the picker index is 0-based
          weekday = weekday - 1;
          weekdaysPicker.setValue(weekday);
        }
        // Returning here skips the defaults.
        return;
      }
    }

    restoreDefaultValues();
  }

  /**
   * Only hour and minute get defaults; the weekday and AM/PM pickers stay at index 0 from their
   * setup.
   */
  private void restoreDefaultValues() {
    hourPicker.setValue(DateUtils.NINE_VALUE);
    // Divided by 5, like a restored minute, to turn the minute into a picker index.
    minutePicker.setValue(DateUtils.ZERO_VALUE / 5);
  }

  /**
   * Its signature matches DialogInterface.OnClickListener, so it can be passed as a method
   * reference. listener must already be set.
   */
  void onCancelClicked(DialogInterface dialog, int which) {
    listener.onWeeklyPickerCancelled();
    dismiss();
  }

  public void setListener(WeeklyPickerListener listener) {
    this.listener = listener;
  }

  void onSaveClicked(DialogInterface dialog, int which) {
    // AM keeps the index as the hour and PM adds 12. Index 3 with PM gives 15, index 0 with PM
    // gives 12 (noon), and index 0 with AM gives 0 (midnight).
    int hour = amPmPicker.getValue() == Calendar.AM ? hourPicker.getValue() : hourPicker.getValue() + 12;
    int minute = minutePicker.getValue() * 5;
    // Converts the index back to the 1-based Calendar.DAY_OF_WEEK numbering that
    // restorePreviousDate reduced by one.
    int weekday = weekdaysPicker.getValue() + 1;
    listener.onWeeklyPickerSaved(weekday, hour, minute);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialogStyle);
    LayoutInflater inflater = getActivity().getLayoutInflater();
    // Inflated with a null parent, because the AlertDialog supplies the container through setView.
    View view = inflater.inflate(R.layout.dialog_weekly_picker, null);
    ButterKnife.bind(this, view);

    setupWeekdaysPicker();
    setupHourPicker();
    setupMinutePicker();
    setupAmPmPicker();
    // Restoring must follow setup, because NumberPicker clamps setValue to the ranges the setup
    // methods set.
    restorePreviousDate();

    builder.setView(view)
        .setTitle(getString(R.string.weekly_picker_dialog_title))
        .setPositiveButton(R.string.save, this::onSaveClicked)
        .setNegativeButton(R.string.cancel, this::onCancelClicked);
    return builder.create();
  }

  public interface WeeklyPickerListener {
    void onWeeklyPickerCancelled();

    void onWeeklyPickerSaved(int weekday, int hour, int minute);
  }
}
