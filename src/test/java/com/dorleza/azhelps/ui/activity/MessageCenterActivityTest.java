package com.dorleza.azhelps.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.TextView;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.UserAppTest;
import com.urbanairship.UAirship;
import com.urbanairship.push.PushManager;
import com.urbanairship.push.PushMessage;
import com.urbanairship.richpush.RichPushInbox;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MessageCenterActivityTest extends UserAppTest {

    private void push(String action, String messageId, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(PushMessage.EXTRA_RICH_PUSH_ID, messageId);
        bundle.putString(PushMessage.EXTRA_TITLE, title);
        bundle.putString("deep_link", "azhelps://open/home/today");
        app.sendBroadcast(new Intent(action).addCategory(app.getPackageName())
                .putExtra(PushManager.EXTRA_PUSH_MESSAGE_BUNDLE, bundle));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int inboxIcon(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        return shadowOf(menu.findItem(R.id.action_inbox).getIcon()).getCreatedFromResId();
    }

    private TextView row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void pushedMessageIsListedWithItsBodyAndOpeningMarksItRead() {
        startedApp(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(R.drawable.ic_message_center, inboxIcon(main));

        push(PushManager.ACTION_PUSH_RECEIVED, "msg-1", "Welcome aboard");
        RichPushInbox inbox = UAirship.shared().getInbox();
        assertEquals(1, inbox.getUnreadCount());
        assertEquals(R.drawable.ic_message_center_blue_dot, inboxIcon(main));

        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        RecyclerView list = center.findViewById(R.id.recyclerView);
        assertEquals("Welcome aboard", row(list, 0, R.id.messageTitle).getText().toString());
        waitFor(() -> row(list, 0, R.id.messageBody).getText().toString().contains("Thanks for joining"));

        click(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("azhelps://open/home/today", shadowOf(center).getNextStartedActivity().getDataString());
        assertEquals(0, inbox.getUnreadCount());
        assertEquals(R.drawable.ic_message_center, inboxIcon(main));
    }

    @Test
    public void openedNotificationMarksReadAndEditorDeletesSelected() {
        startedApp(false);
        push(PushManager.ACTION_PUSH_RECEIVED, "msg-2", "Refill");
        push(PushManager.ACTION_NOTIFICATION_OPENED, "msg-3", "Savings");
        RichPushInbox inbox = UAirship.shared().getInbox();
        assertEquals(2, inbox.getCount());
        assertEquals(1, inbox.getUnreadCount());

        MessageCenterEditActivity editor = Robolectric.buildActivity(MessageCenterEditActivity.class).setup().get();
        RecyclerView list = editor.findViewById(R.id.recyclerView);
        assertEquals("Savings", row(list, 0, R.id.messageTitle).getText().toString());
        click(list.findViewHolderForAdapterPosition(0).itemView);
        click(editor.findViewById(R.id.deleteButton));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        assertTrue(inbox.getMessageIds().contains("msg-2"));
        assertEquals(1, inbox.getCount());
    }
}
