/*
 * ViewHolder for one weekly history row, with the week label, the logged count, and a
 * LineGraphView. Butter Knife fills all three fields in the constructor.
 */
package com.dorleza.azhelps.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ui.view.LineGraphView;

public class WeeklyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.weekOf)
    TextView weekOf;
    @BindView(R.id.loggedCountLabel)
    TextView loggedCountLabel;
    @BindView(R.id.lineGraph)
    LineGraphView lineGraph;

    public WeeklyViewHolder(View itemView) {
        super(itemView);
        // Binding in the constructor requires the row layout to contain every annotated id.
        ButterKnife.bind(this, itemView);
    }
}
