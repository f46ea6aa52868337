package com.urbanairship.richpush;

import com.urbanairship.push.PushMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Urban Airship's RichPushInbox (8.x API): the messages are kept in memory, with
 * their read and delete state, for the process. A message comes in with a push delivered through
 * AirshipReceiver (addMessage); its body is served by the app's server stand-in at
 * hostURL + api/user/{user id}/messages/message/{message id}/body/. Listeners are called on the
 * calling thread after every change.
 */
public class RichPushInbox {

    private final RichPushUser user = new RichPushUser();
    private final String hostUrl;
    private final Map<String, RichPushMessage> messages = new LinkedHashMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    public RichPushInbox(String hostUrl) {
        this.hostUrl = hostUrl;
    }

    /**
     * Stands in for the fetch the library makes when a push names a message it does not hold:
     * the message takes the push's title, or its alert, and the push's extras.
     */
    public void addMessage(PushMessage push) {
        String messageId = push.getRichPushMessageId();
        if (!messages.containsKey(messageId)) {
            String bodyUrl = hostUrl + "api/user/" + user.getId() + "/messages/message/" + messageId + "/body/";
            String title = push.getTitle() != null ? push.getTitle() : push.getAlert();
            messages.put(messageId, new RichPushMessage(this, messageId, bodyUrl, title, new Date(), push.getPushBundle()));
            notifyListeners();
        }
    }

    public RichPushUser getUser() {
        return user;
    }

    public RichPushMessage getMessage(String messageId) {
        return messages.get(messageId);
    }

    public void deleteMessages(Set<String> messageIds) {
        if (messages.keySet().removeAll(messageIds)) {
            notifyListeners();
        }
    }

    public int getCount() {
        return messages.size();
    }

    public Set<String> getMessageIds() {
        return new HashSet<>(messages.keySet());
    }

    public int getUnreadCount() {
        int count = 0;
        for (RichPushMessage message : messages.values()) {
            if (!message.isRead()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Newest first, as the library sorts them.
     */
    public List<RichPushMessage> getMessages() {
        List<RichPushMessage> list = new ArrayList<>();
        for (RichPushMessage message : messages.values()) {
            list.add(0, message);
        }
        return list;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    void notifyListeners() {
        for (Listener listener : listeners) {
            listener.onInboxUpdated();
        }
    }

    public interface Listener {
        void onInboxUpdated();
    }
}
