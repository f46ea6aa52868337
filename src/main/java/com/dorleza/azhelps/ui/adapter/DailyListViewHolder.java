/*
 * Holds one row of a day list in a RecyclerView: a day label, its date, a logged label and a
 * logged count, bound by ButterKnife in the constructor.
 */
package com.dorleza.azhelps.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleza.AZhelps.R;

public class DailyListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.dayLabel) TextView dayLabel;
    @BindView(R.id.dayDate) TextView dayDate;
    @BindView(R.id.loggedLabel) TextView loggedLabel;
    @BindView(R.id.loggedCountLabel) TextView loggedCountLabel;

    public DailyListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
