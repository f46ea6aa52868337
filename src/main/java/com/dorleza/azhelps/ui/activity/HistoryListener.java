/*
 * Consumer that passes each loaded WeeklyTrackingHistory to the history activity's
 * showWeeklyHistory.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.WeeklyTrackingHistory;

import rx.functions.Action1;

final class HistoryListener implements Action1 {

    private final WeeklyTrackingHistoryActivity activity;

    private HistoryListener(WeeklyTrackingHistoryActivity weeklyTrackingHistoryActivity) {
        activity = weeklyTrackingHistoryActivity;
    }

    public static Action1 create(WeeklyTrackingHistoryActivity weeklyTrackingHistoryActivity) {
        return new HistoryListener(weeklyTrackingHistoryActivity);
    }

    @Override
    public void call(Object weeklyTrackingHistory) {
        // The field holds a strong reference, so the activity stays reachable for as long as
        // whatever holds this listener does.
        activity.showWeeklyHistory((WeeklyTrackingHistory) weeklyTrackingHistory);
    }
}
