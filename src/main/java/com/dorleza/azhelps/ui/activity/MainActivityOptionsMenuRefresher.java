package com.dorleza.azhelps.ui.activity;

/**
 * Calling a() makes Android rebuild the activity's options menu by running its menu callbacks
 * again.
 */
final class MainActivityOptionsMenuRefresher implements com.urbanairship.richpush.b_2.b_3 {
    private final MainActivity activity;

    private MainActivityOptionsMenuRefresher(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public static com.urbanairship.richpush.b_2.b_3 create(MainActivity mainActivity) {
        return new MainActivityOptionsMenuRefresher(mainActivity);
    }

    @Override
    public void a() {
        this.activity.invalidateOptionsMenu();
    }
}
