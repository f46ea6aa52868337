package com.urbanairship;

import android.app.Application;

import com.urbanairship.push.NamedUser;
import com.urbanairship.push.PushManager;
import com.urbanairship.richpush.RichPushInbox;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for Urban Airship's UAirship (8.x API): take-off reads hostURL from the app's
 * assets/airshipconfig.properties, as the library does, builds the push manager, the named user
 * and the rich-push inbox, and calls the ready callback at once. No push service is reached.
 */
public class UAirship {

    private static UAirship sharedAirship;

    private final PushManager pushManager = new PushManager();
    private final NamedUser namedUser = new NamedUser();
    private final RichPushInbox inbox;

    private UAirship(String hostUrl) {
        inbox = new RichPushInbox(hostUrl);
    }

    public static void takeOff(Application application, OnReadyCallback readyCallback) {
        Properties config = new Properties();
        try (InputStream in = application.getAssets().open("airshipconfig.properties")) {
            config.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read airshipconfig.properties", e);
        }
        sharedAirship = new UAirship(config.getProperty("hostURL"));
        readyCallback.onAirshipReady(sharedAirship);
    }

    public static UAirship shared() {
        return sharedAirship;
    }

    public NamedUser getNamedUser() {
        return namedUser;
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public RichPushInbox getInbox() {
        return inbox;
    }

    public interface OnReadyCallback {
        void onAirshipReady(UAirship airship);
    }
}
