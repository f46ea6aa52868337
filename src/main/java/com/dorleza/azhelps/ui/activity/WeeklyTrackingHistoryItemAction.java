package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.WeeklyTrackingHistory;

import rx.functions.Action1;

/**
 * Shows one emitted WeeklyTrackingHistory. A value of any other type fails here with
 * ClassCastException, before the activity is reached.
 */
final class WeeklyTrackingHistoryItemAction implements Action1 {

    private final WeeklyTrackingHistoryActivity activity;

    private WeeklyTrackingHistoryItemAction(WeeklyTrackingHistoryActivity weeklyTrackingHistoryActivity) {
        activity = weeklyTrackingHistoryActivity;
    }

    public static Action1 create(WeeklyTrackingHistoryActivity weeklyTrackingHistoryActivity) {
        return new WeeklyTrackingHistoryItemAction(weeklyTrackingHistoryActivity);
    }

    @Override
    public void call(Object weeklyTrackingHistory) {
        activity.showWeeklyHistory((WeeklyTrackingHistory) weeklyTrackingHistory);
    }
}
