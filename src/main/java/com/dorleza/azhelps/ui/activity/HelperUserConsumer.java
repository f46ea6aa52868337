/*
 * Rx success action that passes the emitted User to HelperToUpdateValuesActivity.onUserRegistered;
 * any other emitted type throws ClassCastException at the cast.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.User;

final class HelperUserConsumer implements rx.functions.Action1 {

    private final HelperToUpdateValuesActivity activity;

    private HelperUserConsumer(HelperToUpdateValuesActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(HelperToUpdateValuesActivity activity) {
        return new HelperUserConsumer(activity);
    }

    @Override
    public void call(Object response) {
        activity.onUserRegistered((User) response);
    }
}
