/*
 * Fills the four view fields of a CreatePrescriptionViewHolder from a row view and nulls them on
 * unbind. Each lookup is optional, so a row whose layout lacks some of these ids still binds, and
 * those fields stay null.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class CreatePrescriptionViewHolder_ViewBinding<T extends CreatePrescriptionViewHolder> implements Unbinder {
  protected T target;

  public CreatePrescriptionViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.medicationName = Utils.findOptionalViewAsType(source, R.id.medicationName, "field 'medicationName'", TextView.class);
    target.medicationGenericName = Utils.findOptionalViewAsType(source, R.id.medicationGenericName, "field 'medicationGenericName'", TextView.class);
    target.medicationPrescribingInformation = Utils.findOptionalViewAsType(source, R.id.prescribingInformation, "field 'medicationPrescribingInformation'", TextView.class);
    target.genericMedicationInput = Utils.findOptionalViewAsType(source, R.id.genericMedicationInput, "field 'genericMedicationInput'", EditText.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the holder's references to the row's views.
    target.medicationName = null;
    target.medicationGenericName = null;
    target.medicationPrescribingInformation = null;
    target.genericMedicationInput = null;

    this.target = null;
  }
}
