package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.User;

import rx.c.b_2;

/**
 * Sends each emitted User to setProfileUser on the captured activity. Null is passed through as
 * is.
 */
final class MainActivityUserAction implements b_2 {
    private final MainActivity activity;

    private MainActivityUserAction(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public static b_2 create(MainActivity mainActivity) {
        return new MainActivityUserAction(mainActivity);
    }

    @Override
    public void call(Object obj) {
        this.activity.setProfileUser((User) obj);
    }
}
