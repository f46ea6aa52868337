/*
 * Reads the message id, alert and title from the wrapped bundle; getPushBundle returns a copy.
 */
package com.urbanairship.push;

import android.os.Bundle;

/**
 * Stand-in for Urban Airship's PushMessage (8.x API): reads the push bundle under the library's
 * keys.
 */
public class PushMessage {

    public static final String EXTRA_RICH_PUSH_ID = "_uamid";
    public static final String EXTRA_ALERT = "com.urbanairship.push.ALERT";
    public static final String EXTRA_TITLE = "com.urbanairship.title";
    public static final String EXTRA_ACTIONS = "com.urbanairship.actions";

    private final Bundle pushBundle;

    public PushMessage(Bundle pushBundle) {
        this.pushBundle = pushBundle;
    }

    public String getRichPushMessageId() {
        return pushBundle.getString(EXTRA_RICH_PUSH_ID);
    }

    public String getAlert() {
        return pushBundle.getString(EXTRA_ALERT);
    }

    public String getTitle() {
        return pushBundle.getString(EXTRA_TITLE);
    }

    public Bundle getPushBundle() {
        return new Bundle(pushBundle);
    }
}
