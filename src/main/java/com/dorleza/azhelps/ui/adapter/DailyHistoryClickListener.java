/*
 * Click listener that keeps one ArchivePeriodStatus with its DailyHistoryAdapter. On click it
 * calls the adapter's onDayClick with that status and the clicked view.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

import com.dorleza.azhelps.model.ArchivePeriodStatus;

final class DailyHistoryClickListener implements View.OnClickListener {

    private final DailyHistoryAdapter adapter;
    private final ArchivePeriodStatus status;

    private DailyHistoryClickListener(DailyHistoryAdapter adapter, ArchivePeriodStatus status) {
        this.adapter = adapter;
        this.status = status;
    }

    /**
     * Factory in place of the private constructor; each call returns a new listener instance.
     */
    public static View.OnClickListener create(DailyHistoryAdapter adapter, ArchivePeriodStatus status) {
        return new DailyHistoryClickListener(adapter, status);
    }

    @Override
    public void onClick(View v) {
        adapter.onDayClick(status, v);
    }
}
