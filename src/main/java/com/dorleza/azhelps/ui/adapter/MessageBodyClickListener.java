/*
 * Row click listener that keeps the adapter, the row holder and a deep link; a click calls
 * MessageCenterAdapter.openMessage, which looks up the message from the holder's current position
 * rather than a stored one.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

final class MessageBodyClickListener implements View.OnClickListener {
    private final MessageCenterAdapter adapter;
    private final MessageCenterViewHolder holder;
    private final String link;

    private MessageBodyClickListener(MessageCenterAdapter adapter, MessageCenterViewHolder holder, String link) {
        this.adapter = adapter;
        this.holder = holder;
        this.link = link;
    }

    public static View.OnClickListener create(MessageCenterAdapter messageCenterAdapter, MessageCenterViewHolder holder, String link) {
        return new MessageBodyClickListener(messageCenterAdapter, holder, link);
    }

    @Override
    public void onClick(View v) {
        adapter.openMessage(holder, link, v);
    }
}
