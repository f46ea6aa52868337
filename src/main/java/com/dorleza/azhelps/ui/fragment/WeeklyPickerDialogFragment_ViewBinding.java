/*
 * Connects WeeklyPickerDialogFragment to the dialog layout by filling its four NumberPicker fields
 * by id. There are no listeners to wire, so unbind only clears the fields, and it throws if called
 * a second time.
 */
package com.dorleza.azhelps.ui.fragment;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class WeeklyPickerDialogFragment_ViewBinding<T extends WeeklyPickerDialogFragment> implements Unbinder {
  protected T target;

  public WeeklyPickerDialogFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not a
    // NumberPicker.
    target.weekdaysPicker = Utils.findRequiredViewAsType(source, R.id.weekdays_picker, "field 'weekdaysPicker'", NumberPicker.class);
    target.hourPicker = Utils.findRequiredViewAsType(source, R.id.hour_picker, "field 'hourPicker'", NumberPicker.class);
    target.minutePicker = Utils.findRequiredViewAsType(source, R.id.minute_picker, "field 'minutePicker'", NumberPicker.class);
    target.amPmPicker = Utils.findRequiredViewAsType(source, R.id.am_pm_picker, "field 'amPmPicker'", NumberPicker.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.weekdaysPicker = null;
    target.hourPicker = null;
    target.minutePicker = null;
    target.amPmPicker = null;

    this.target = null;
  }
}
