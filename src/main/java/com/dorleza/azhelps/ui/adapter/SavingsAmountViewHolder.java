/*
 * Holds the total value and updated-on text views of a savings amount row for a RecyclerView, set
 * by ButterKnife when the holder is constructed.
 */
package com.dorleza.azhelps.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleza.AZhelps.R;

public class SavingsAmountViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.totalValue)
    TextView totalValue;

    @BindView(R.id.updatedOn)
    TextView updatedOn;

    public SavingsAmountViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
