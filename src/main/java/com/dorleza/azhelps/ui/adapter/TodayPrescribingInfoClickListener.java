/*
 * Click handler for a reminder's prescribing-information link. It holds the TodayItem from bind
 * time and passes it to openPrescribingInfo on each tap, which opens the item's URL.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

import com.dorleza.azhelps.model.TodayItem;

final class TodayPrescribingInfoClickListener implements View.OnClickListener {
    private final TodayItemAdapter adapter;
    private final TodayItem item;

    private TodayPrescribingInfoClickListener(TodayItemAdapter adapter, TodayItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public static View.OnClickListener create(TodayItemAdapter adapter, TodayItem item) {
        return new TodayPrescribingInfoClickListener(adapter, item);
    }

    @Override
    public void onClick(View v) {
        adapter.openPrescribingInfo(item, v);
    }
}
