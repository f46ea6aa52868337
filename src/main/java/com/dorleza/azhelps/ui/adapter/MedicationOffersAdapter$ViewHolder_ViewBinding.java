/*
 * Fills the offer text, the prescribing-information label and the offer-details button of
 * MedicationOffersAdapter's inner ViewHolder from a row view, and sets them to null again on
 * unbind.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

/**
 * Bound to the nested MedicationOffersAdapter.ViewHolder, whose package-private fields it sets
 * directly from the same package.
 */
public class MedicationOffersAdapter$ViewHolder_ViewBinding<T extends MedicationOffersAdapter.ViewHolder> implements Unbinder {

  protected T target;

  public MedicationOffersAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.medicationOffer = Utils.findRequiredViewAsType(source, R.id.label_medication_offer, "field 'medicationOffer'", TextView.class);
    target.medicationPrescriptionInformation = Utils.findRequiredViewAsType(source, R.id.label_medication_prescription_information, "field 'medicationPrescriptionInformation'", TextView.class);
    target.viewOfferDetailsButton = Utils.findRequiredViewAsType(source, R.id.button_view_offer_details, "field 'viewOfferDetailsButton'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind was already called, because target is set to null at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.medicationOffer = null;
    target.medicationPrescriptionInformation = null;
    target.viewOfferDetailsButton = null;

    this.target = null;
  }
}
