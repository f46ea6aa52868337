/*
 * Forwards a long press on a reminder row's checkable area to ReminderAdapter.onHolderLongClick.
 * The listener is attached only when the adapter is not readOnly.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

final class ReminderLongClickListener implements View.OnLongClickListener {

    private final ReminderAdapter adapter;
    private final ReminderViewHolder holder;
    private final int position;

    private ReminderLongClickListener(ReminderAdapter adapter, ReminderViewHolder p, int position) {
        this.adapter = adapter;
        this.holder = p;
        this.position = position;
    }

    public static View.OnLongClickListener create(ReminderAdapter adapter, ReminderViewHolder p, int position) {
        return new ReminderLongClickListener(adapter, p, position);
    }

    @Override
    public boolean onLongClick(View v) {
        // Returns false, leaving the press unconsumed, when no long-click listener is set on the
        // adapter.
        return adapter.onHolderLongClick(holder, position, v);
    }
}
