/*
 * Runnable whose run calls showDeleteConfirmation on the captured CreateReminderActivity; it holds
 * only that reference.
 */
package com.dorleza.azhelps.ui.activity;

final class RefreshRunnable implements Runnable {
    private final CreateReminderActivity activity;

    private RefreshRunnable(CreateReminderActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(CreateReminderActivity activity) {
        return new RefreshRunnable(activity);
    }

    @Override
    public void run() {
        activity.showDeleteConfirmation();
    }
}
