/*
 * Click listener holding one deep link; bindDeepLink uses it for call or message links, and a
 * click passes the link to MessageCenterAdapter.openLink, which dials from it.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

final class MessageLinkClickListener implements View.OnClickListener {
    private final MessageCenterAdapter adapter;
    private final String link;

    private MessageLinkClickListener(MessageCenterAdapter adapter, String link) {
        this.adapter = adapter;
        this.link = link;
    }

    public static View.OnClickListener create(MessageCenterAdapter messageCenterAdapter, String link) {
        return new MessageLinkClickListener(messageCenterAdapter, link);
    }

    @Override
    public void onClick(View v) {
        adapter.openLink(link, v);
    }
}
