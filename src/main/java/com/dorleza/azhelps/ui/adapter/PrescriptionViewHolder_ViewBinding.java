/*
 * Populates a PrescriptionViewHolder's eight view fields from its row view and sets them to null
 * on unbind. It uses ButterKnife's Utils lookups, which fail at once when the layout lacks a view.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class PrescriptionViewHolder_ViewBinding<T extends PrescriptionViewHolder> implements Unbinder {

  /**
   * Protected so that subclasses of this binding can reach the holder.
   */
  protected T target;

  /**
   * Target is kept so unbind can reach the same holder later. Every field must resolve, or
   * construction throws part-way and leaves the fields assigned before the failure set.
   */
  public PrescriptionViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.medicationName = Utils.findRequiredViewAsType(source, R.id.medicationName, "field 'medicationName'", TextView.class);
    target.medicationGenericName = Utils.findRequiredViewAsType(source, R.id.medicationGenericName, "field 'medicationGenericName'", TextView.class);
    target.prescribingInformation = Utils.findRequiredViewAsType(source, R.id.prescribingInformation, "field 'prescribingInformation'", TextView.class);
    target.reminder = Utils.findRequiredViewAsType(source, R.id.reminder, "field 'reminder'", TextView.class);
    target.editPrescriptionMedicationName = Utils.findRequiredViewAsType(source, R.id.editPrescriptionMedicationName, "field 'editPrescriptionMedicationName'", TextView.class);
    target.prescriptionCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'prescriptionCheckBox'", CheckBox.class);
    target.chevron = Utils.findRequiredViewAsType(source, R.id.chevron, "field 'chevron'", ImageView.class);
    // The container is a plain View, so it is fetched without a type check.
    target.checkableContainer = Utils.findRequiredView(source, R.id.checkableContainer, "field 'checkableContainer'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.medicationName = null;
    target.medicationGenericName = null;
    target.prescribingInformation = null;
    target.reminder = null;
    target.editPrescriptionMedicationName = null;
    target.prescriptionCheckBox = null;
    target.chevron = null;
    target.checkableContainer = null;

    // Setting target to null both releases the holder and makes a second unbind throw.
    this.target = null;
  }
}
