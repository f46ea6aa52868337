/*
 * Assigns the views of RxInfoFragment's layout to its fields and sends clicks on two buttons to
 * its handler methods. unbind undoes all of it. The constructor looks up each view by ID and fails
 * if a view is missing or has the wrong type. It also keeps the two clickable views so unbind can
 * detach their listeners. unbind works once; a second call throws.
 */
package com.dorleza.azhelps.ui.fragment;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class RxInfoFragment_ViewBinding<T extends RxInfoFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which clears it last so a repeated call is detected.
   */
  protected T target;

  private View buttonAddMedicationView;

  private View addPrescriptionButtonView;

  public RxInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the given field, if the view is absent or of the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noMedicationLayout = Utils.findRequiredViewAsType(source, R.id.noMedicationLayout, "field 'noMedicationLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.buttonAddMedication, "field 'buttonAddMedication' and method 'addPrescriptionButtonClicked'");
    target.buttonAddMedication = Utils.castView(view, R.id.buttonAddMedication, "field 'buttonAddMedication'", Button.class);
    buttonAddMedicationView = view;
    // The debouncing listener drops repeated clicks that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addPrescriptionButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.addPrescriptionButton, "field 'addPrescriptionButton' and method 'onAddPrescriptionButtonTapped'");
    target.addPrescriptionButton = Utils.castView(view, R.id.addPrescriptionButton, "field 'addPrescriptionButton'", FloatingActionButton.class);
    addPrescriptionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddPrescriptionButtonTapped();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.noMedicationLayout = null;
    target.buttonAddMedication = null;
    target.addPrescriptionButton = null;

    // Removing the listeners means the views no longer hold references back to the fragment.
    buttonAddMedicationView.setOnClickListener(null);
    buttonAddMedicationView = null;
    addPrescriptionButtonView.setOnClickListener(null);
    addPrescriptionButtonView = null;

    this.target = null;
  }
}
