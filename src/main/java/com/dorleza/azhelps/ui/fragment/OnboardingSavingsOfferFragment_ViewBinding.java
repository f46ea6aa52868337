/*
 * Assigns the offer text, logo and prescribing-information views to the fragment's fields, and
 * sends clicks on the prescribing-information view and the offer-details view to the fragment's
 * handlers through debouncing listeners. unbind nulls the fields, then detaches both listeners,
 * and may run only once.
 */
package com.dorleza.azhelps.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class OnboardingSavingsOfferFragment_ViewBinding<T extends OnboardingSavingsOfferFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener after target.prescribingInformation has been
   * nulled.
   */
  private View viewPrescribingInformation;

  private View viewOfferDetails;

  public OnboardingSavingsOfferFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.offer = Utils.findRequiredViewAsType(source, R.id.offer, "field 'offer'", TextView.class);
    target.medicationLogo = Utils.findRequiredViewAsType(source, R.id.medicationLogo, "field 'medicationLogo'", ImageView.class);
    // The same view is both a field and a click source, so it is found once, cast for the field,
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.prescribingInformation, "field 'prescribingInformation' and method 'onMedicationPrescriptionClicked'");
    target.prescribingInformation = Utils.castView(view, R.id.prescribingInformation, "field 'prescribingInformation'", TextView.class);
    viewPrescribingInformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMedicationPrescriptionClicked();
      }
    });
    // The offer-details view has no field on the fragment; viewOfferDetails is the only reference
    // kept to it.
    view = Utils.findRequiredView(source, R.id.viewOfferDetails, "method 'onViewOfferDetailsClicked'");
    viewOfferDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewOfferDetailsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws when bindings were already cleared, so unbind cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.offer = null;
    target.medicationLogo = null;
    target.prescribingInformation = null;

    // Detaching comes after nulling the fields but uses the private references, which are still
    // set at that point.
    viewPrescribingInformation.setOnClickListener(null);
    viewPrescribingInformation = null;
    viewOfferDetails.setOnClickListener(null);
    viewOfferDetails = null;

    this.target = null;
  }
}
