/*
 * Butter Knife binding for TodayItemViewHolder. It finds each of the thirteen reminder row views
 * by id and stores it on the matching holder field, checking the expected widget type for all but
 * the information layout. unbind nulls the same thirteen fields and then the target.
 * reminderAnimator is neither set nor cleared here.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class TodayItemViewHolder_ViewBinding<T extends TodayItemViewHolder> implements Unbinder {
  protected T target;

  public TodayItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.reminderTakenCheckBox = Utils.findRequiredViewAsType(source, R.id.reminderTakenCheckBox, "field 'reminderTakenCheckBox'", CheckBox.class);
    target.timeIcon = Utils.findRequiredViewAsType(source, R.id.timeIcon, "field 'timeIcon'", ImageView.class);
    // The information layout is fetched as a plain View because the field is typed as View.
    target.reminderInformationLayout = Utils.findRequiredView(source, R.id.reminderInformationLayout, "field 'reminderInformationLayout'");
    target.reminderTime = Utils.findRequiredViewAsType(source, R.id.reminderTime, "field 'reminderTime'", TextView.class);
    target.reminderAMPM = Utils.findRequiredViewAsType(source, R.id.reminderAMPM, "field 'reminderAMPM'", TextView.class);
    target.medicationGenericName = Utils.findRequiredViewAsType(source, R.id.medicationGenericName, "field 'medicationGenericName'", TextView.class);
    target.medicationBrandName = Utils.findRequiredViewAsType(source, R.id.medicationBrandName, "field 'medicationBrandName'", TextView.class);
    target.prescribingInformation = Utils.findRequiredViewAsType(source, R.id.prescribingInformation, "field 'prescribingInformation'", TextView.class);
    target.refillInformation = Utils.findRequiredViewAsType(source, R.id.refillInformation, "field 'refillInformation'", TextView.class);
    target.refillButton = Utils.findRequiredViewAsType(source, R.id.refillButton, "field 'refillButton'", Button.class);
    target.goodJobCheckMark = Utils.findRequiredViewAsType(source, R.id.goodJobCheckMark, "field 'goodJobCheckMark'", ImageView.class);
    target.goodJobText = Utils.findRequiredViewAsType(source, R.id.goodJobText, "field 'goodJobText'", TextView.class);
    // goodJobOverlay must be a LinearLayout, not just any view group.
    target.goodJobOverlay = Utils.findRequiredViewAsType(source, R.id.goodJobOverlay, "field 'goodJobOverlay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.reminderTakenCheckBox = null;
    target.timeIcon = null;
    target.reminderInformationLayout = null;
    target.reminderTime = null;
    target.reminderAMPM = null;
    target.medicationGenericName = null;
    target.medicationBrandName = null;
    target.prescribingInformation = null;
    target.refillInformation = null;
    target.refillButton = null;
    target.goodJobCheckMark = null;
    target.goodJobText = null;
    target.goodJobOverlay = null;

    // After this the binding holds no reference to the holder.
    this.target = null;
  }
}
