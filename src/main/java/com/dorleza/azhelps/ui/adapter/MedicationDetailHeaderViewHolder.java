/*
 * Holds the views of the medication detail header row for a RecyclerView. ButterKnife fills every
 * annotated field from the item view in the constructor, so callers can use the fields right after
 * construction.
 */
package com.dorleza.azhelps.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleza.AZhelps.R;

public class MedicationDetailHeaderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.medicationGuideTextView)
    TextView medicationGuideTextView;

    @BindView(R.id.prescribingInformationTextView)
    TextView prescribingInformationTextView;

    @BindView(R.id.approvedUsersTextView)
    TextView approvedUsersTextView;

    @BindView(R.id.imageView)
    ImageView imageViewMedicationLogo;

    @BindView(R.id.textView)
    TextView textView;

    @BindView(R.id.callButton)
    ImageButton callButton;

    @BindView(R.id.tweetButton)
    ImageButton tweetButton;

    @BindView(R.id.separator)
    View separator;

    @BindView(R.id.brandColorBar)
    View brandColorBar;

    public MedicationDetailHeaderViewHolder(View itemView) {
        super(itemView);
        // Fills the annotated fields. They are package-private because the matching binding class
        // assigns them directly. If a view is missing from itemView, this call throws.
        ButterKnife.bind(this, itemView);
    }
}
