/*
 * Adapts an AdapterView item click to CreateReminderAdapter.onRefillSpinnerSelected, pairing the
 * clicked row with the CreateReminderItem captured at creation.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.dorleza.azhelps.model.CreateReminderItem;

final class CreateReminderSelectListener implements AdapterView.OnItemClickListener {

    private final CreateReminderAdapter adapter;
    private final CreateReminderItem item;

    private CreateReminderSelectListener(CreateReminderAdapter adapter, CreateReminderItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public static AdapterView.OnItemClickListener create(CreateReminderAdapter adapter, CreateReminderItem item) {
        return new CreateReminderSelectListener(adapter, item);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int rowPosition, long id) {
        // The row index, view and id are passed through unchanged; only the item comes from this
        // listener.
        adapter.onRefillSpinnerSelected(item, parent, view, rowPosition, id);
    }
}
