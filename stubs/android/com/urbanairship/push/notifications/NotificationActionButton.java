/*
 * Stores what its Builder was given but offers no getters, unlike the library class; a label or
 * icon left unset stays 0.
 */
package com.urbanairship.push.notifications;

/**
 * Stand-in for Urban Airship's NotificationActionButton (8.x API): a button's id, label, icon
 * and foreground flag, built by its Builder.
 */
public class NotificationActionButton {

    private final String id;
    private final int label;
    private final int iconId;
    private final boolean performsInForeground;

    private NotificationActionButton(Builder builder) {
        id = builder.id;
        label = builder.label;
        iconId = builder.iconId;
        performsInForeground = builder.performsInForeground;
    }

    public static class Builder {
        private final String id;
        private int label;
        private int iconId;
        private boolean performsInForeground;

        public Builder(String id) {
            this.id = id;
        }

        public Builder setLabel(int label) {
            this.label = label;
            return this;
        }

        public Builder setIcon(int iconId) {
            this.iconId = iconId;
            return this;
        }

        public Builder setPerformsInForeground(boolean performsInForeground) {
            this.performsInForeground = performsInForeground;
            return this;
        }

        public NotificationActionButton build() {
            return new NotificationActionButton(this);
        }
    }
}
