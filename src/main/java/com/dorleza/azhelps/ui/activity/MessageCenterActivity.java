/*
 * Hosts the inbox screen, reading messages and counts directly from UAirship's shared inbox on
 * each refresh. onCreate finishes at once when opened with a data URI, sets up the toolbar and a
 * title carrying the unread count, then injects its dependencies. Every onResume and every
 * delete-all calls refreshList, which rebuilds the menu and swaps between the empty view and a
 * freshly built MessageCenterAdapter. The menu leads to MessageCenterEditActivity or to a confirm
 * dialog that deletes every message.
 */
package com.dorleza.azhelps.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.model.MessageCenterService;
import com.dorleza.azhelps.ui.activity.base.SubscriptionActivity;
import com.dorleza.azhelps.ui.adapter.MessageCenterAdapter;
import com.dorleza.azhelps.ui.view.SpacingItemDecoration;
import com.dorleza.azhelps.utils.AlertDialogs;
import com.dorleza.azhelps.utils.AnalyticsTracker;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

/**
 * Lists inbox messages, switching to an empty view when getInbox().getCount() is zero.
 */
public class MessageCenterActivity extends SubscriptionActivity {
    @Inject
    Realm realm;
    @Inject
    MessageCenterService service;
    @Inject
    AnalyticsTracker analytics;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.emptyView)
    View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // finish() does not end onCreate, so the layout, toolbar and injection below still run for
        // a deep-link launch.
        finishIfDeepLink();

        setContentView(R.layout.activity_message_center);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // With zero unread messages the default title stays until showMessages or showEmptyState
        // sets one.
        int newMessageCount = com.urbanairship.UAirship.shared().getInbox().getUnreadCount();
        if (newMessageCount > 0) {
            setTitle(getString(R.string.title_activity_message_center_format, newMessageCount));
        }

        // The decoration is added once here; showMessages replaces only the adapter and layout
        // manager, so spacing is not stacked on each refresh.
        recyclerView.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.vertical_card_spacing)));
        ((ComponentProvider) getApplication()).getComponent().inject(this);
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu items appear only while getInbox().getCount() is above zero. refreshList invalidates the menu so
        // this check reruns after deletes and on resume.
        if (com.urbanairship.UAirship.shared().getInbox().getCount() > 0) {
            getMenuInflater().inflate(R.menu.menu_message_center, menu);
        }
        return true;
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts as handled; only unknown ids fall back to the superclass result.
        boolean handled = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_edit:
                openEditor();
                break;
            case R.id.action_delete_all_messages:
                confirmDeleteAll();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    private void openEditor() {
        // The count is checked again because the menu can be stale; an empty inbox opens nothing.
        if (com.urbanairship.UAirship.shared().getInbox().getCount() > 0) {
            startActivity(new Intent(this, MessageCenterEditActivity.class));
        }
    }

    private void confirmDeleteAll() {
        // With no messages no dialog is shown; a positive answer calls onConfirmDeleteAll.
        if (com.urbanairship.UAirship.shared().getInbox().getCount() > 0) {
            AlertDialogs.showDialogWithOptions(this, 0, R.string.are_you_sure_delete_messages, R.string.delete, this::onConfirmDeleteAll, false, true);
        }
    }

    @SuppressWarnings("WeakerAccess")
    void onConfirmDeleteAll(DialogInterface dialogInterface, int which) {
        // One analytics event per message title is logged before deleteMessages runs, using the
        // ids present at this moment; ids with no message object are skipped.
        for (String id : com.urbanairship.UAirship.shared().getInbox().getMessageIds()) {
            com.urbanairship.richpush.RichPushMessage message = com.urbanairship.UAirship.shared().getInbox().getMessage(id);
            if (message != null) {
                analytics.trackEvent("Message Center", "Message Center", "Deleted Message", message.getTitle());
            }
        }

        com.urbanairship.UAirship.shared().getInbox().deleteMessages(com.urbanairship.UAirship.shared().getInbox().getMessageIds());
        // refreshList re-reads the count after the delete to pick the view and the menu.
        refreshList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up deletions made in MessageCenterEditActivity.
        refreshList();
    }

    private void refreshList() {
        invalidateOptionsMenu();

        if (com.urbanairship.UAirship.shared().getInbox().getCount() == 0) {
            showEmptyState();
        } else {
            showMessages();
        }
    }

    private void showMessages() {
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        // Example: 3 unread gives the formatted title with 3; 0 unread restores the plain title.
        int newMessageCount = com.urbanairship.UAirship.shared().getInbox().getUnreadCount();
        if (newMessageCount > 0) {
            setTitle(getString(R.string.title_activity_message_center_format, newMessageCount));
        } else {
            setTitle(R.string.title_activity_message_center);
        }

        List<com.urbanairship.richpush.RichPushMessage> messages = com.urbanairship.UAirship.shared().getInbox().getMessages();
        // A new adapter is built on each refresh over the list read just now; false is the flag
        // MessageCenterEditActivity passes as true.
        MessageCenterAdapter adapter = new MessageCenterAdapter(this, service, messages, false, analytics);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void showEmptyState() {
        // The plain title replaces any unread-count title set in onCreate.
        setTitle(R.string.title_activity_message_center);

        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    private void finishIfDeepLink() {
        // Any launch intent carrying a data URI closes this screen.
        if (getIntent().getData() != null) {
            finish();
        }
    }
}
