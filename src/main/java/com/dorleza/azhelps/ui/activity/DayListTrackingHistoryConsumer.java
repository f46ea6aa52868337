/*
 * Rx subscriber action that hands each emitted list of event reminders to
 * DayListTrackingHistory.showArchive; an emission that is not a List throws ClassCastException.
 */
package com.dorleza.azhelps.ui.activity;

import java.util.List;

final class DayListTrackingHistoryConsumer implements rx.functions.Action1 {

    private final DayListTrackingHistory history;

    private DayListTrackingHistoryConsumer(DayListTrackingHistory history) {
        this.history = history;
    }

    public static rx.functions.Action1 create(DayListTrackingHistory history) {
        return new DayListTrackingHistoryConsumer(history);
    }

    @Override
    public void call(Object eventReminders) {
        history.showArchive((List) eventReminders);
    }
}
