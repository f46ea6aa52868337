/*
 * Tests for the message center inbox and for push notifications, built on the Urban Airship SDK.
 * push broadcasts a received push to the app, and inboxIcon reads which drawable the toolbar's
 * inbox item shows. The first test checks that a push shows the unread icon, is listed with its
 * body, and is marked read when opened. The second taps the posted notifications through the
 * deep-link parser, then deletes one message in the edit screen.
 */
package com.dorleza.azhelps.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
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

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MessageCenterActivityTest extends UserAppTest {

    /**
     * Builds a push bundle with a rich-push id, a title and a link, and broadcasts it to the app's
     * own package category; idling then lets the receiver handle it.
     */
    private void push(String messageId, String title, String link) {
        Bundle bundle = new Bundle();
        bundle.putString(PushMessage.EXTRA_RICH_PUSH_ID, messageId);
        bundle.putString(PushMessage.EXTRA_TITLE, title);
        bundle.putString("deep_link", link);
        // The link is also placed in the actions JSON under the key ^d, next to the plain
        // deep_link extra.
        bundle.putString(PushMessage.EXTRA_ACTIONS, "{\"^d\": \"" + link + "\"}");
        app.sendBroadcast(new Intent(PushManager.ACTION_PUSH_RECEIVED).addCategory(app.getPackageName())
                .putExtra(PushManager.EXTRA_PUSH_MESSAGE_BUNDLE, bundle));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so a pending menu refresh has run, then returns the resource id the inbox icon
     * was made from.
     */
    private int inboxIcon(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        return shadowOf(menu.findItem(R.id.action_inbox).getIcon()).getCreatedFromResId();
    }

    /**
     * Returns the view with the given id inside the row at that position; the row must already be
     * laid out.
     */
    private TextView row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void pushedMessageIsListedWithItsBodyAndOpeningMarksItRead() {
        startedApp(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no messages the toolbar shows the plain inbox icon; an unread message switches it
        // to the blue-dot icon.
        assertEquals(R.drawable.ic_message_center, inboxIcon(main));

        push("msg-1", "Welcome aboard", "azhelps://open/home/today");
        RichPushInbox inbox = UAirship.shared().getInbox();
        assertEquals(1, inbox.getUnreadCount());
        assertEquals(R.drawable.ic_message_center_blue_dot, inboxIcon(main));

        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        RecyclerView list = center.findViewById(R.id.recyclerView);
        assertEquals("Welcome aboard", row(list, 0, R.id.messageTitle).getText().toString());
        // The body is filled in after the title, so the test waits for it.
        waitFor(() -> row(list, 0, R.id.messageBody).getText().toString().contains("Thanks for joining"));

        click(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("azhelps://open/home/today", shadowOf(center).getNextStartedActivity().getDataString());
        // Opening the message marks it read, and the main screen's icon goes back to plain.
        assertEquals(0, inbox.getUnreadCount());
        assertEquals(R.drawable.ic_message_center, inboxIcon(main));
    }

    @Test
    public void tappedNotificationOpensItsLinkMarksReadAndEditorDeletesSelected() throws Exception {
        startedApp(false);
        push("msg-2", "Refill", "azhelps://push/savings");
        push("msg-3", "Savings", "azhelps://push/home/today");
        RichPushInbox inbox = UAirship.shared().getInbox();
        assertEquals(2, inbox.getCount());
        // Each push posts its own notification, so two are expected.
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(2, posted.size());
        Set<String> paths = new HashSet<>();
        for (Notification notification : posted) {
            assertEquals(R.drawable.ic_notification, notification.getSmallIcon().getResId());
            assertEquals(app.getColor(R.color.mulberry), notification.color);
            // Sending the content intent acts as the user tapping the notification.
            notification.contentIntent.send();
            shadowOf(Looper.getMainLooper()).idle();
            Intent view = shadowOf(app).getNextStartedActivity();
            // The started intent resolves to ParseDeepLinkActivity, which is then run on it to
            // read the path it passes on.
            assertEquals(ParseDeepLinkActivity.class.getName(), view.resolveActivity(app.getPackageManager()).getClassName());
            Activity parser = Robolectric.buildActivity(ParseDeepLinkActivity.class, view).setup().get();
            // Paths are collected in a set because the notifications are not checked in a fixed
            // order.
            paths.add(shadowOf(parser).getNextStartedActivity().getStringExtra("deep_link_path"));
        }
        // Links with the push host yield the same paths as links with the open host.
        assertEquals(new HashSet<>(Arrays.asList("/savings", "/home/today")), paths);
        // Tapping the notifications has marked both messages read.
        assertEquals(0, inbox.getUnreadCount());

        MessageCenterEditActivity editor = Robolectric.buildActivity(MessageCenterEditActivity.class).setup().get();
        assertEquals("Message Center", editor.getTitle().toString());
        RecyclerView list = editor.findViewById(R.id.recyclerView);
        // The later push, Savings, is listed first.
        assertEquals("Savings", row(list, 0, R.id.messageTitle).getText().toString());
        // Tapping a row in the editor selects it; delete then asks for confirmation.
        click(list.findViewHolderForAdapterPosition(0).itemView);
        click(editor.findViewById(R.id.deleteButton));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        // Only the selected message is removed, so msg-2 remains and the count drops to one.
        assertTrue(inbox.getMessageIds().contains("msg-2"));
        assertEquals(1, inbox.getCount());
    }
}
