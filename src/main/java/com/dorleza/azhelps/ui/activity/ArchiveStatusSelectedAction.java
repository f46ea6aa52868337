/*
 * Connects the weekly adapter's item-click callback to the history activity. A tapped archive
 * period goes straight to the activity's week-click handler.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.ArchivePeriodStatus;
import com.dorleza.azhelps.ui.adapter.WeeklyAdapter;

final class ArchiveStatusSelectedAction implements WeeklyAdapter.OnItemClickListener {

    private final WeeklyTrackingHistoryActivity activity;

    private ArchiveStatusSelectedAction(WeeklyTrackingHistoryActivity weeklyTrackingHistoryActivity) {
        activity = weeklyTrackingHistoryActivity;
    }

    /**
     * This is the only way to build one, because the constructor is private. Each call returns a
     * new listener bound to the given activity.
     */
    public static WeeklyAdapter.OnItemClickListener create(
            WeeklyTrackingHistoryActivity weeklyTrackingHistoryActivity) {
        return new ArchiveStatusSelectedAction(weeklyTrackingHistoryActivity);
    }

    @Override
    public void onItemClick(ArchivePeriodStatus item) {
        activity.onWeekClicked(item);
    }
}
