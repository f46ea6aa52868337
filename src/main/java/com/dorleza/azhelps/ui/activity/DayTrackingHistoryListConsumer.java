/*
 * Rx subscriber action that passes each emitted list to DayTrackingHistoryActivity.showItems
 * without inspecting its elements; a non-List emission throws ClassCastException.
 */
package com.dorleza.azhelps.ui.activity;

import java.util.List;

final class DayTrackingHistoryListConsumer implements rx.functions.Action1 {
    private final DayTrackingHistoryActivity activity;

    private DayTrackingHistoryListConsumer(DayTrackingHistoryActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(
            DayTrackingHistoryActivity activity) {
        return new DayTrackingHistoryListConsumer(activity);
    }

    @Override
    public void call(Object objects) {
        activity.showItems((List) objects);
    }
}
