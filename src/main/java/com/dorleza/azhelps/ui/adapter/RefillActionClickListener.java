/*
 * Runs the item's action from the refill-reminder button; bindButton installs it only while
 * hasRefillSelection is true.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

import com.dorleza.azhelps.model.CreateReminderItem;

final class RefillActionClickListener implements View.OnClickListener {

    private final CreateReminderItem item;

    private RefillActionClickListener(CreateReminderItem item) {
        this.item = item;
    }

    public static View.OnClickListener createRefillActionListener(CreateReminderItem item) {
        return new RefillActionClickListener(item);
    }

    @Override
    public void onClick(View view) {
        // getAction is looked up at click time, not when the listener is created.
        item.getAction().run();
    }
}
