/*
 * Consumer that passes each emitted list of weeks to the activity's trackWeekListViewed. This is
 * separate from the listener that handles the loaded list.
 */
package com.dorleza.azhelps.ui.activity;

import java.util.List;

import rx.functions.Action1;

final class WeekListListener implements Action1 {

    private final WeeklyTrackingHistoryActivity activity;

    private WeekListListener(WeeklyTrackingHistoryActivity weeklyTrackingHistoryActivity) {
        activity = weeklyTrackingHistoryActivity;
    }

    public static Action1 create(WeeklyTrackingHistoryActivity weeklyTrackingHistoryActivity) {
        return new WeekListListener(weeklyTrackingHistoryActivity);
    }

    @Override
    public void call(Object weeks) {
        // The raw cast checks only that the value is a List, not what it contains.
        activity.trackWeekListViewed((List) weeks);
    }
}
