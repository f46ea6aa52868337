/*
 * Adapts a second-spinner selection, delivered as an item click by SpinnerItemSelectedListener, to
 * CreateReminderAdapter.onSecondSpinnerSelected. It carries the item, its holder and the row
 * position.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.dorleza.azhelps.model.CreateReminderItem;

final class SecondSpinnerItemClickListener implements AdapterView.OnItemClickListener {

    private final CreateReminderAdapter adapter;

    private final CreateReminderItem item;

    /**
     * The holder is kept because onSecondSpinnerSelected reads the spinner's current selection
     * from it.
     */
    private final CreateReminderViewHolder holder;

    private final int position;

    private SecondSpinnerItemClickListener(CreateReminderAdapter adapter, CreateReminderItem item, CreateReminderViewHolder holder, int position) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.position = position;
    }

    public static AdapterView.OnItemClickListener createSecondSpinnerListener(CreateReminderAdapter adapter, CreateReminderItem item, CreateReminderViewHolder holder, int position) {
        return new SecondSpinnerItemClickListener(adapter, item, holder, position);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        adapter.onSecondSpinnerSelected(item, holder, this.position, parent, view, position, id);
    }
}
