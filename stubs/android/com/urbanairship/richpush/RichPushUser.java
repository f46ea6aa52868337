package com.urbanairship.richpush;

import java.util.UUID;

/**
 * Stand-in for Urban Airship's RichPushUser (8.x API): a random id and password made at take-off
 * and kept for the process. MessageCenterService sends them as Basic credentials to the server
 * stand-in, which checks the id against the message body URL.
 */
public class RichPushUser {

    private final String id = UUID.randomUUID().toString();
    private final String password = UUID.randomUUID().toString();

    RichPushUser() {
    }

    public String getId() {
        return id;
    }

    public String getPassword() {
        return password;
    }
}
