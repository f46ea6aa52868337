/*
 * Delivers the time dialog's chosen hour, minute and second to CreateReminderAdapter.onTimeSet. It
 * carries the item and the row position captured when the dialog was opened, so the same row is
 * refreshed afterwards.
 */
package com.dorleza.azhelps.ui.adapter;

import com.dorleza.azhelps.model.CreateReminderItem;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;

final class TimePickerSetListener implements com.wdullaer.materialdatetimepicker.time.TimePickerDialog.OnTimeSetListener {

    private final CreateReminderAdapter adapter;

    private final CreateReminderItem item;

    /**
     * onTimeSet passes this position to notifyItemChanged.
     */
    private final int position;

    private TimePickerSetListener(CreateReminderAdapter adapter, CreateReminderItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    /**
     * showTimePicker creates one instance for each dialog it opens.
     */
    public static com.wdullaer.materialdatetimepicker.time.TimePickerDialog.OnTimeSetListener createTimePickerListener(CreateReminderAdapter adapter, CreateReminderItem item, int position) {
        return new TimePickerSetListener(adapter, item, position);
    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hour, int minute, int second) {
        adapter.onTimeSet(item, position, view, hour, minute, second);
    }
}
