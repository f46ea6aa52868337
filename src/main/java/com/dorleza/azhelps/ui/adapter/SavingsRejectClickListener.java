/*
 * Click handler for a rejected savings status label. It keeps the adapter and the SavingsHistory
 * entry from bind time and passes each tap to onRejectedInfoClicked, which does the listener check
 * and analytics.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

import com.dorleza.azhelps.model.SavingsHistory;

final class SavingsRejectClickListener implements View.OnClickListener {
    private final SavingsHistoryAdapter adapter;
    private final SavingsHistory history;

    private SavingsRejectClickListener(SavingsHistoryAdapter adapter, SavingsHistory history) {
        this.adapter = adapter;
        this.history = history;
    }

    public static View.OnClickListener create(SavingsHistoryAdapter adapter, SavingsHistory history) {
        return new SavingsRejectClickListener(adapter, history);
    }

    @Override
    public void onClick(View v) {
        adapter.onRejectedInfoClicked(history, v);
    }
}
