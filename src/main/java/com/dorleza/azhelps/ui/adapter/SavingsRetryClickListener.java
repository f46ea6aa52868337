/*
 * Click handler for the savings error row; it sends each tap to the adapter's onRetryClicked,
 * which runs any pending retry.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

final class SavingsRetryClickListener implements View.OnClickListener {
    private final SavingsHistoryAdapter adapter;

    private SavingsRetryClickListener(SavingsHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    public static View.OnClickListener create(SavingsHistoryAdapter adapter) {
        return new SavingsRetryClickListener(adapter);
    }

    @Override
    public void onClick(View v) {
        adapter.onRetryClicked(v);
    }
}
