/*
 * Adapts an RxJava Action1 so that each emitted user is passed to the main activity's
 * setProfileUser.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.User;

import rx.functions.Action1;

final class MainActivityUserAction implements Action1 {
    private final MainActivity activity;

    private MainActivityUserAction(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public static Action1 create(MainActivity mainActivity) {
        return new MainActivityUserAction(mainActivity);
    }

    @Override
    public void call(Object user) {
        // The cast throws ClassCastException for any non-User emission.
        this.activity.setProfileUser((User) user);
    }
}
