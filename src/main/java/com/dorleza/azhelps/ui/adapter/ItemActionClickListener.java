/*
 * Runs the item's action when its button is tapped, outside the refill-reminder section.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

import com.dorleza.azhelps.model.CreateReminderItem;

final class ItemActionClickListener implements View.OnClickListener {

    private final CreateReminderItem item;

    private ItemActionClickListener(CreateReminderItem item) {
        this.item = item;
    }

    public static View.OnClickListener createItemActionListener(CreateReminderItem item) {
        return new ItemActionClickListener(item);
    }

    @Override
    public void onClick(View view) {
        // getAction is read at click time, so replacing the action on the item takes effect
        // without rebinding.
        item.getAction().run();
    }
}
