/*
 * Forwards an item click from a frequency choice list to
 * CreateReminderAdapter.onFrequencySelected, adding the CreateReminderItem and the outer adapter
 * position captured at creation.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.dorleza.azhelps.model.CreateReminderItem;

final class FrequencyItemClickListener implements AdapterView.OnItemClickListener {

    private final CreateReminderAdapter adapter;
    private final CreateReminderItem item;
    /**
     * Adapter position of the reminder row, distinct from rowPosition, which is the index picked
     * in the AdapterView.
     */
    private final int position;

    private FrequencyItemClickListener(CreateReminderAdapter adapter, CreateReminderItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    public static AdapterView.OnItemClickListener create(CreateReminderAdapter adapter, CreateReminderItem item, int position) {
        return new FrequencyItemClickListener(adapter, item, position);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int rowPosition, long id) {
        adapter.onFrequencySelected(item, position, parent, view, rowPosition, id);
    }
}
