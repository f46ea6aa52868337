/*
 * Connects a MedicationDetailHeaderViewHolder to its layout. The constructor looks up each of the
 * nine views in source and stores it in the matching holder field, and unbind later sets all of
 * them to null. The type parameter lets the same binding serve subclasses of the holder.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class MedicationDetailHeaderViewHolder_ViewBinding<T extends MedicationDetailHeaderViewHolder> implements Unbinder {

  /**
   * Set to null once unbind has run, and read as the marker that the bindings are already cleared.
   */
  protected T target;

  public MedicationDetailHeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the view is absent or of another type, with the quoted field name in
    // the message, so a layout change shows up at bind time.
    target.prescribingInformationTextView = Utils.findRequiredViewAsType(source, R.id.prescribingInformationTextView, "field 'prescribingInformationTextView'", TextView.class);
    target.medicationGuideTextView = Utils.findRequiredViewAsType(source, R.id.medicationGuideTextView, "field 'medicationGuideTextView'", TextView.class);
    target.approvedUsersTextView = Utils.findRequiredViewAsType(source, R.id.approvedUsersTextView, "field 'approvedUsersTextView'", TextView.class);
    target.imageViewMedicationLogo = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageViewMedicationLogo'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.callButton = Utils.findRequiredViewAsType(source, R.id.callButton, "field 'callButton'", ImageButton.class);
    target.tweetButton = Utils.findRequiredViewAsType(source, R.id.tweetButton, "field 'tweetButton'", ImageButton.class);
    // The separator and the color bar are plain View fields, so they are looked up without a type
    // check.
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    target.brandColorBar = Utils.findRequiredView(source, R.id.brandColorBar, "field 'brandColorBar'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.prescribingInformationTextView = null;
    target.medicationGuideTextView = null;
    target.approvedUsersTextView = null;
    target.imageViewMedicationLogo = null;
    target.textView = null;
    target.callButton = null;
    target.tweetButton = null;
    target.separator = null;
    target.brandColorBar = null;

    this.target = null;
  }
}
