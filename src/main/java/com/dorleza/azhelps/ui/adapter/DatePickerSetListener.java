/*
 * Receives the date dialog's result and hands the item and the chosen year, month and day to
 * CreateReminderAdapter.onDateSet. No row position is held here; onDateSet finds the row again
 * with indexOf.
 */
package com.dorleza.azhelps.ui.adapter;

import com.dorleza.azhelps.model.CreateReminderItem;

final class DatePickerSetListener implements com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener {

    private final CreateReminderAdapter adapter;

    private final CreateReminderItem item;

    private DatePickerSetListener(CreateReminderAdapter adapter, CreateReminderItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * showDatePicker creates one instance for each dialog it opens.
     */
    public static com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener createDatePickerListener(CreateReminderAdapter adapter, CreateReminderItem item) {
        return new DatePickerSetListener(adapter, item);
    }

    @Override
    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        adapter.onDateSet(item, dialog, year, monthOfYear, dayOfMonth);
    }
}
