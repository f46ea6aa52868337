/*
 * ViewHolder for the list header, which holds the header title and the filter button. Butter Knife
 * fills both fields from the row view in the constructor.
 */
package com.dorleza.azhelps.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleza.AZhelps.R;

public class TitleHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.filterButton)
    View filterButton;
    @BindView(R.id.headerTitle)
    TextView headerTitle;

    public TitleHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
