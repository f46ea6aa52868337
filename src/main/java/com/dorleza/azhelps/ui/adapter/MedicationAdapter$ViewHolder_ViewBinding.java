/*
 * Connects a MedicationAdapter.ViewHolder's name, generic-name and indications text views to a row
 * view, and nulls them on unbind.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class MedicationAdapter$ViewHolder_ViewBinding<T extends MedicationAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MedicationAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so the item_medication layout must contain all three ids, or the
    // bind fails with an error naming the field.
    target.name = Utils.findRequiredViewAsType(source, R.id.lbl_medication_name, "field 'name'", TextView.class);
    target.genericName = Utils.findRequiredViewAsType(source, R.id.lbl_medication_generic_name, "field 'genericName'", TextView.class);
    target.indications = Utils.findRequiredViewAsType(source, R.id.lbl_medication_prescription_information, "field 'indications'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.genericName = null;
    target.indications = null;

    this.target = null;
  }
}
