/*
 * Success callback for an asynchronous message body load: it keeps the message id used as cache
 * key and the row holder, and on each emission calls MessageCenterAdapter.cacheBody to store the
 * body and redraw the row.
 */
package com.dorleza.azhelps.ui.adapter;

final class MessageBodyLoadedAction implements rx.functions.Action1 {
    private final MessageCenterAdapter adapter;
    private final String messageId;
    private final MessageCenterViewHolder holder;

    private MessageBodyLoadedAction(MessageCenterAdapter adapter, String messageId, MessageCenterViewHolder holder) {
        this.adapter = adapter;
        this.messageId = messageId;
        this.holder = holder;
    }

    public static rx.functions.Action1 create(MessageCenterAdapter messageCenterAdapter, String messageId, MessageCenterViewHolder holder) {
        return new MessageBodyLoadedAction(messageCenterAdapter, messageId, holder);
    }

    @Override
    public void call(Object htmlBody) {
        // A non-String emission fails here with ClassCastException.
        adapter.cacheBody(messageId, holder, (String) htmlBody);
    }
}
