/*
 * Links RefillRequestActivity's view fields and click handlers to the inflated layout using
 * ButterKnife's helpers. The constructor looks up each view by id and stores it in the activity's
 * field. For four ids it also installs a click listener that calls the matching activity method.
 * unbind reverses all of this: it nulls every field, removes the four listeners and clears the
 * target, so the binding can be released only once.
 */
package com.dorleza.azhelps.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class RefillRequestActivity_ViewBinding<T extends RefillRequestActivity> implements Unbinder {
  /**
   * The activity being bound; it is null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * The four clickable views are held here so unbind can detach their listeners after the
   * activity's own fields have been cleared.
   */
  private View pharmacyPhoneView;

  private View closeButtonView;

  private View callButtonView;

  private View tryAgainButtonView;

  public RefillRequestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing or the view has the wrong type. A layout change therefore fails here at bind time
    // rather than later in use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.medicationName =
        Utils.findRequiredViewAsType(source, R.id.medicationName, "field 'medicationName'", TextView.class);
    target.medicationGenericName =
        Utils.findRequiredViewAsType(source, R.id.medicationGenericName, "field 'medicationGenericName'",
            TextView.class);
    target.prescribingInformation =
        Utils.findRequiredViewAsType(source, R.id.prescribingInformation, "field 'prescribingInformation'",
            TextView.class);
    target.refillsRemaining =
        Utils.findRequiredViewAsType(source, R.id.refillsRemaining, "field 'refillsRemaining'", TextView.class);
    target.pharmacyName =
        Utils.findRequiredViewAsType(source, R.id.pharmacyName, "field 'pharmacyName'", TextView.class);
    target.pharmacyAddress =
        Utils.findRequiredViewAsType(source, R.id.pharmacyAddress, "field 'pharmacyAddress'", TextView.class);
    target.mapContainer =
        Utils.findRequiredViewAsType(source, R.id.mapContainer, "field 'mapContainer'", ViewGroup.class);
    target.contentView =
        Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", ViewGroup.class);
    target.refillStatusView =
        Utils.findRequiredViewAsType(source, R.id.refillStatusView, "field 'refillStatusView'", ViewGroup.class);
    target.refillRequestView =
        Utils.findRequiredViewAsType(source, R.id.refillRequestView, "field 'refillRequestView'", ViewGroup.class);
    target.refillConfirmedView =
        Utils.findRequiredViewAsType(source, R.id.refillConfirmedView, "field 'refillConfirmedView'",
            ViewGroup.class);
    target.refillRejectedView =
        Utils.findRequiredViewAsType(source, R.id.refillRejectedView, "field 'refillRejectedView'",
            ViewGroup.class);
    target.refillCheckFailedView =
        Utils.findRequiredViewAsType(source, R.id.refillCheckFailed, "field 'refillCheckFailedView'",
            ViewGroup.class);
    target.pharmacyNameOrderRejected =
        Utils.findRequiredViewAsType(source, R.id.pharmacyNameOrderRejected, "field 'pharmacyNameOrderRejected'",
            TextView.class);
    target.pharmacyAddressOrderRejected =
        Utils.findRequiredViewAsType(source, R.id.pharmacyAddressOrderRejected,
            "field 'pharmacyAddressOrderRejected'", TextView.class);
    View view;
    // This id both fills a field and gets a click handler, so the view is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.pharmacyPhoneOrderRejected,
        "field 'pharmacyPhoneOrderRejected' and method 'onCallButtonTapped'");
    target.pharmacyPhoneOrderRejected =
        Utils.castView(view, R.id.pharmacyPhoneOrderRejected, "field 'pharmacyPhoneOrderRejected'", TextView.class);
    pharmacyPhoneView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a quick double tap does not dial
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCallButtonTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeButton, "field 'closeButton' and method 'onCloseButtonTapped'");
    target.closeButton = Utils.castView(view, R.id.closeButton, "field 'closeButton'", ImageButton.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseButtonTapped();
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.ctaButton = Utils.findRequiredViewAsType(source, R.id.ctaButton, "field 'ctaButton'", Button.class);
    // Read as a plain View because the activity field is declared as View.
    target.progressView = Utils.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    // callButton gets only a handler and no field; it shares onCallButtonTapped with the phone
    // number text.
    view = Utils.findRequiredView(source, R.id.callButton, "method 'onCallButtonTapped'");
    callButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCallButtonTapped();
      }
    });
    // tryAgainButton also has only a handler, which triggers the activity's reload.
    view = Utils.findRequiredView(source, R.id.tryAgainButton, "method 'onTryAgainTapped'");
    tryAgainButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTryAgainTapped();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails at once instead of working on an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.medicationName = null;
    target.medicationGenericName = null;
    target.prescribingInformation = null;
    target.refillsRemaining = null;
    target.pharmacyName = null;
    target.pharmacyAddress = null;
    target.mapContainer = null;
    target.contentView = null;
    target.refillStatusView = null;
    target.refillRequestView = null;
    target.refillConfirmedView = null;
    target.refillRejectedView = null;
    target.refillCheckFailedView = null;
    target.pharmacyNameOrderRejected = null;
    target.pharmacyAddressOrderRejected = null;
    target.pharmacyPhoneOrderRejected = null;
    target.closeButton = null;
    target.titleTextView = null;
    target.ctaButton = null;
    target.progressView = null;

    // Removing the listeners drops the anonymous classes' references to the target activity.
    pharmacyPhoneView.setOnClickListener(null);
    pharmacyPhoneView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    callButtonView.setOnClickListener(null);
    callButtonView = null;
    tryAgainButtonView.setOnClickListener(null);
    tryAgainButtonView = null;

    this.target = null;
  }
}
