/*
 * Binds the offer TextViews and the details Button by id. The prescribing-information label and
 * the details button each act as both a field and a click target, so one lookup serves both.
 * unbind clears the fields and listeners and may run only once.
 */
package com.dorleza.azhelps.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class SavingsOfferFragment_ViewBinding<T extends SavingsOfferFragment> implements Unbinder {
  protected T target;

  private View prescriptionInformationView;

  private View offerDetailsView;

  public SavingsOfferFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.medicationOffer = Utils.findRequiredViewAsType(source, R.id.label_medication_offer, "field 'medicationOffer'", TextView.class);
    // One lookup serves both the field and the click handler, so the error message names both.
    view = Utils.findRequiredView(source, R.id.label_medication_prescription_information, "field 'medicationPrescriptionInformation' and method 'onMedicationPrescriptionClicked'");
    // castView checks the view's type and fails with an error naming the field if it is not a
    // TextView.
    target.medicationPrescriptionInformation = Utils.castView(view, R.id.label_medication_prescription_information, "field 'medicationPrescriptionInformation'", TextView.class);
    // Kept separately so unbind can remove the listener after the target's fields are cleared.
    prescriptionInformationView = view;
    // Debounced so rapid taps open the URL once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMedicationPrescriptionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_view_offer_details, "field 'viewOfferDetailsButton' and method 'onViewOfferDetailsClicked'");
    target.viewOfferDetailsButton = Utils.castView(view, R.id.button_view_offer_details, "field 'viewOfferDetailsButton'", Button.class);
    offerDetailsView = view;
    // Debounced so rapid taps start WebViewActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewOfferDetailsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.medicationOffer = null;
    target.medicationPrescriptionInformation = null;
    target.viewOfferDetailsButton = null;

    // Removing the listeners drops their references to the fragment.
    prescriptionInformationView.setOnClickListener(null);
    prescriptionInformationView = null;
    offerDetailsView.setOnClickListener(null);
    offerDetailsView = null;

    this.target = null;
  }
}
