/*
 * Row click listener used in checkable mode: each click calls MessageCenterAdapter.toggleChecked
 * with the captured holder, which flips the checkbox and records its state under the holder's
 * current position.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

final class MessageCheckClickListener implements View.OnClickListener {
    private final MessageCenterAdapter adapter;
    private final MessageCenterViewHolder holder;

    private MessageCheckClickListener(MessageCenterAdapter adapter, MessageCenterViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public static View.OnClickListener create(MessageCenterAdapter messageCenterAdapter, MessageCenterViewHolder holder) {
        return new MessageCheckClickListener(messageCenterAdapter, holder);
    }

    @Override
    public void onClick(View v) {
        adapter.toggleChecked(holder, v);
    }
}
