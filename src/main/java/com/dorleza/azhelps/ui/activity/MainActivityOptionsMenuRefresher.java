package com.dorleza.azhelps.ui.activity;

/**
 * Calling onInboxUpdated() makes Android rebuild the activity's options menu by running its menu callbacks
 * again.
 */
final class MainActivityOptionsMenuRefresher implements com.urbanairship.richpush.RichPushInbox.Listener {
    private final MainActivity activity;

    private MainActivityOptionsMenuRefresher(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public static com.urbanairship.richpush.RichPushInbox.Listener create(MainActivity mainActivity) {
        return new MainActivityOptionsMenuRefresher(mainActivity);
    }

    @Override
    public void onInboxUpdated() {
        this.activity.invalidateOptionsMenu();
    }
}
