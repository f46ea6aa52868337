/*
 * Lets the user tick inbox messages and delete them after confirmation. onCreate tints and
 * installs a close icon, sets up the toolbar, injects dependencies and calls loadMessages, which
 * builds a selectable MessageCenterAdapter over UAirship's inbox. The adapter's selection listener
 * recolours the delete button; tapping it captures the ticked ids, confirms, logs and deletes
 * them, then reloads, closing the screen once the inbox is empty.
 */
package com.dorleza.azhelps.ui.activity;

import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import java.util.Set;

import javax.inject.Inject;

public class MessageCenterEditActivity extends SubscriptionActivity {
    @Inject
    MessageCenterService service;
    @Inject
    Realm realm;
    @Inject
    AnalyticsTracker analytics;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.deleteButton)
    TextView deleteButton;

    /**
     * Replaced on each loadMessages call that does not finish; onDeleteButtonTapped and
     * updateDeleteButton read whichever adapter is current.
     */
    private MessageCenterAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_message_center);
        ButterKnife.bind(this);

        // The close icon is tinted white with SRC_ATOP and set as the navigation icon before the
        // toolbar is passed to setSupportActionBar().
        Drawable closeIcon = android.support.v4.content.ContextCompat.getDrawable(this, R.drawable.ic_close);
        int color = android.support.v4.content.ContextCompat.getColor(this, android.R.color.white);
        closeIcon.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        toolbar.setNavigationIcon(closeIcon);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        recyclerView.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.vertical_card_spacing)));
        ((ComponentProvider) getApplication()).getComponent().inject(this);
        // Called after injection because the adapter needs service and analytics. false keeps the
        // screen open even when the inbox is already empty, so adapter is always set here.
        loadMessages(false);
    }

    /**
     * Example: with finishIfEmpty true and an empty inbox, the activity finishes and the previous
     * adapter stays in place.
     */
    private void loadMessages(boolean finishIfEmpty) {
        int newMessageCount = com.urbanairship.UAirship.shared().getInbox().getUnreadCount();
        if (newMessageCount > 0) {
            setTitle(getString(R.string.title_activity_message_center_format, newMessageCount));
        } else {
            setTitle(R.string.title_activity_message_center);
        }

        List<com.urbanairship.richpush.RichPushMessage> messages = com.urbanairship.UAirship.shared().getInbox().getMessages();
        if (messages.isEmpty() && finishIfEmpty) {
            finish();
        } else {
            adapter = new MessageCenterAdapter(this, service, messages, true, analytics);
            // A new adapter replaces the old one, so the selection listener is attached again to
            // each instance.
            adapter.setSelectionListener(this::updateDeleteButton);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
        }
    }

    @SuppressWarnings("WeakerAccess")
    void onConfirmDelete(Set<String> checkedIds, DialogInterface dialog, int which) {
        // Titles are logged before deleteMessages runs; ids without a message object are skipped.
        for (String id : checkedIds) {
            com.urbanairship.richpush.RichPushMessage message = com.urbanairship.UAirship.shared().getInbox().getMessage(id);
            if (message != null) {
                analytics.trackEvent("Message Center", "Message Center", "Deleted Message", message.getTitle());
            }
        }

        com.urbanairship.UAirship.shared().getInbox().deleteMessages(checkedIds);
        // true closes the screen when this delete emptied the inbox; otherwise the list is rebuilt
        // from what remains.
        loadMessages(true);
    }

    @SuppressWarnings("WeakerAccess")
    @OnClick(R.id.deleteButton)
    public void onDeleteButtonTapped() {
        // The set is read at tap time and captured by the lambda, so the dialog deletes exactly
        // the ids ticked when the button was tapped; an empty selection shows no dialog.
        Set<String> checkedIds = adapter.getCheckedIds();
        if (checkedIds.size() > 0) {
            AlertDialogs.showDialogWithOptions(this, 0, R.string.are_you_sure_delete_these_messages, R.string.delete, (dialog, which) -> onConfirmDelete(checkedIds, dialog, which), false, true);
        }
    }

    @SuppressWarnings("WeakerAccess")
    void updateDeleteButton() {
        // Purple signals at least one ticked message; with none the text is half-transparent
        // black.
        int colorRes = adapter.getCheckedIds().size() > 0 ? R.color.purple : R.color.black_half_transparent;
        deleteButton.setTextColor(android.support.v4.content.ContextCompat.getColor(this, colorRes));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;

        switch (item.getItemId()) {
            // The tinted close icon is the navigation icon, so its taps arrive here as home and
            // act as back.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }
}
