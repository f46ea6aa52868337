package com.dorleza.azhelps.ui.activity;

import java.util.List;

import rx.functions.Action1;

/**
 * Forwards each emitted week list to analytics tracking in the activity.
 */
final class WeeklyTrackingHistoryItemsAction implements Action1 {

    private final WeeklyTrackingHistoryActivity activity;

    private WeeklyTrackingHistoryItemsAction(WeeklyTrackingHistoryActivity weeklyTrackingHistoryActivity) {
        activity = weeklyTrackingHistoryActivity;
    }

    public static Action1 create(WeeklyTrackingHistoryActivity weeklyTrackingHistoryActivity) {
        return new WeeklyTrackingHistoryItemsAction(weeklyTrackingHistoryActivity);
    }

    @Override
    public void call(Object weeks) {
        // This is a raw List cast, so element types are not checked here.
        activity.trackWeekListViewed((List) weeks);
    }
}
