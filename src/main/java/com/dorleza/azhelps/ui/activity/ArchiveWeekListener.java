/*
 * Forwards each list of weeks emitted by an RxJava stream to the history activity's
 * onWeekListLoaded.
 */
package com.dorleza.azhelps.ui.activity;

import java.util.List;

import rx.functions.Action1;

final class ArchiveWeekListener implements Action1 {

    private final WeeklyTrackingHistoryActivity activity;

    private ArchiveWeekListener(WeeklyTrackingHistoryActivity weeklyTrackingHistoryActivity) {
        activity = weeklyTrackingHistoryActivity;
    }

    public static Action1 create(WeeklyTrackingHistoryActivity weeklyTrackingHistoryActivity) {
        return new ArchiveWeekListener(weeklyTrackingHistoryActivity);
    }

    @Override
    public void call(Object weeks) {
        // The raw cast checks only that the value is a List, not what it holds. Any non-List
        // emission fails here with ClassCastException.
        activity.onWeekListLoaded((List) weeks);
    }
}
