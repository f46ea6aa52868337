/*
 * ViewHolder for one reminder row. It exposes the taken checkbox, time, medication names,
 * prescribing and refill texts, the refill button, and the good-job overlay parts. Butter Knife
 * fills the annotated fields in the constructor. reminderAnimator is not bound and is left for
 * callers to set and read.
 */
package com.dorleza.azhelps.ui.adapter;

import android.animation.Animator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleza.AZhelps.R;

public class TodayItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Public, unlike most fields, so code outside this package can reach the checkbox.
     */
    @BindView(R.id.reminderTakenCheckBox)
    public CheckBox reminderTakenCheckBox;
    @BindView(R.id.timeIcon)
    ImageView timeIcon;
    @BindView(R.id.reminderInformationLayout)
    View reminderInformationLayout;
    @BindView(R.id.reminderTime)
    TextView reminderTime;
    @BindView(R.id.reminderAMPM)
    TextView reminderAMPM;
    @BindView(R.id.medicationGenericName)
    TextView medicationGenericName;
    @BindView(R.id.medicationBrandName)
    TextView medicationBrandName;
    @BindView(R.id.prescribingInformation)
    TextView prescribingInformation;
    @BindView(R.id.refillInformation)
    TextView refillInformation;
    @BindView(R.id.refillButton)
    Button refillButton;
    @BindView(R.id.goodJobCheckMark)
    ImageView goodJobCheckMark;
    @BindView(R.id.goodJobText)
    TextView goodJobText;
    @BindView(R.id.goodJobOverlay)
    LinearLayout goodJobOverlay;
    /**
     * Not a view binding; it holds an Animator that code using this holder can keep on the row.
     */
    public Animator reminderAnimator;

    public TodayItemViewHolder(View itemView) {
        super(itemView);
        // Binding happens once per holder, so every annotated view must exist in the inflated
        // layout.
        ButterKnife.bind(this, itemView);
    }
}
