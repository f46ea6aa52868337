/*
 * Holds one section row in a RecyclerView: a text label plus a checkbox, bound by ButterKnife when
 * the holder is created. The checkbox may be absent from the layout.
 */
package com.dorleza.azhelps.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleza.AZhelps.R;

public class LifestyleSectionsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.text) TextView text;
    @BindView(R.id.checkbox) CheckBox checkBox;

    public LifestyleSectionsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
