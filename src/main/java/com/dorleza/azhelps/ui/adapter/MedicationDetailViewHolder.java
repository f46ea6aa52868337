/*
 * Holds the title, summary and image views of one medication detail row for a RecyclerView, bound
 * by ButterKnife when the holder is built.
 */
package com.dorleza.azhelps.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleza.AZhelps.R;

public class MedicationDetailViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.titleTextView)
    TextView titleTextView;

    @BindView(R.id.summaryTextView)
    TextView summaryTextView;

    @BindView(R.id.imageView)
    ImageView imageView;

    public MedicationDetailViewHolder(View view) {
        super(view);
        // Throws if view lacks any of the three views.
        ButterKnife.bind(this, view);
    }
}
