/*
 * Rx error action that hands the failure to HelperToUpdateValuesActivity.onRegisterFailed; the
 * cast requires the emitted object to be a Throwable.
 */
package com.dorleza.azhelps.ui.activity;

final class HelperErrorConsumer implements rx.functions.Action1 {

    private final HelperToUpdateValuesActivity activity;

    private HelperErrorConsumer(HelperToUpdateValuesActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(HelperToUpdateValuesActivity activity) {
        return new HelperErrorConsumer(activity);
    }

    @Override
    public void call(Object throwable) {
        activity.onRegisterFailed((Throwable) throwable);
    }
}
