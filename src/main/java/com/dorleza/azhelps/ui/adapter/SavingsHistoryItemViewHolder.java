/*
 * Holds the state, date, type, value and saved text views of one savings history row for a
 * RecyclerView.
 */
package com.dorleza.azhelps.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleza.AZhelps.R;

public class SavingsHistoryItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.savingsHistoryState)
    TextView savingsHistoryState;

    @BindView(R.id.savingsHistoryDate)
    TextView savingsHistoryDate;

    @BindView(R.id.savingsHistoryType)
    TextView savingsHistoryType;

    @BindView(R.id.savingsHistoryValue)
    TextView savingsHistoryValue;

    @BindView(R.id.savingsHistorySaved)
    TextView savingsHistorySaved;

    public SavingsHistoryItemViewHolder(View itemView) {
        super(itemView);
        // ButterKnife fills all five fields from itemView and throws if the layout lacks any of
        // them.
        ButterKnife.bind(this, itemView);
    }
}
