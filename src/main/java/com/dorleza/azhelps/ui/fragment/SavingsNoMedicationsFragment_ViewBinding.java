/*
 * Assigns the add-medication Button found by id to the fragment's field; unbind clears it and may
 * run only once.
 */
package com.dorleza.azhelps.ui.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class SavingsNoMedicationsFragment_ViewBinding<T extends SavingsNoMedicationsFragment> implements Unbinder {
  protected T target;



  public SavingsNoMedicationsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an error naming the field if the view is missing or is not a Button.
    target.buttonAddMedication = Utils.findRequiredViewAsType(source, R.id.buttonAddMedication, "field 'buttonAddMedication'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buttonAddMedication = null;


    this.target = null;
  }
}
