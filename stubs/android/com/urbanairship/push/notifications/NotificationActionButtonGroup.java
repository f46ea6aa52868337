/*
 * build copies the builder's list, so buttons added later leave groups already built unchanged.
 */
package com.urbanairship.push.notifications;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Urban Airship's NotificationActionButtonGroup (8.x API): the buttons added to its
 * Builder, in order.
 */
public class NotificationActionButtonGroup {

    private final List<NotificationActionButton> buttons;

    private NotificationActionButtonGroup(List<NotificationActionButton> buttons) {
        this.buttons = buttons;
    }

    public static class Builder {
        private final List<NotificationActionButton> buttons = new ArrayList<>();

        public Builder addNotificationActionButton(NotificationActionButton button) {
            buttons.add(button);
            return this;
        }

        public NotificationActionButtonGroup build() {
            return new NotificationActionButtonGroup(new ArrayList<>(buttons));
        }
    }
}
