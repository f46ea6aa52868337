/*
 * ButterKnife binding for MedicationBrandInfoActivity: the constructor fills the activity's view
 * fields from the source view and wires four click handlers, and unbind reverses both. Each lookup
 * goes through Utils, which throws when a required id is missing or its view has another type,
 * naming the field or method in the message. The clicked views are also kept in this class's own
 * fields so unbind can detach their listeners after clearing the activity's references.
 */
package com.dorleza.azhelps.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class MedicationBrandInfoActivity_ViewBinding<T extends MedicationBrandInfoActivity>
    implements Unbinder {
  protected T target;

  private View expandCollapseIconView;
  private View guideView;
  private View prescriptionView;
  private View approvedUsersView;

  public MedicationBrandInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.isiWebView = Utils.findRequiredViewAsType(source, R.id.isiWebView, "field 'isiWebView'", WebView.class);
    target.mainWebView = Utils.findRequiredViewAsType(source, R.id.mainWebView, "field 'mainWebView'", WebView.class);
    View view;
    // Found once as a plain View so the same instance can be cast for the field and can also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.expandCollapseIcon, "field 'expandCollapseIcon' and method 'onExpandCollapseIconClick'");
    target.expandCollapseIcon = Utils.castView(view, R.id.expandCollapseIcon, "field 'expandCollapseIcon'", ImageView.class);
    expandCollapseIconView = view;
    // Debouncing listeners drop clicks that arrive in quick succession, so a burst of taps reaches
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpandCollapseIconClick();
      }
    });
    target.topContainer = Utils.findRequiredViewAsType(source, R.id.topContainer, "field 'topContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.medicationGuideTextView, "field 'medicationGuideTextView' and method 'onGuideTapped'");
    target.medicationGuideTextView = view;
    guideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGuideTapped();
      }
    });
    // The layout id and the field name differ; the error messages use the field's name.
    view = Utils.findRequiredView(source, R.id.prescribingInformationTextView, "field 'prescriptionInformationTextView' and method 'onPrescriptionTapped'");
    target.prescriptionInformationTextView = Utils.castView(view, R.id.prescribingInformationTextView, "field 'prescriptionInformationTextView'", TextView.class);
    prescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrescriptionTapped();
      }
    });
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    target.linksContainer = Utils.findRequiredView(source, R.id.linksContainer, "field 'linksContainer'");
    // This view has a click method but no field in the activity, so only this binding keeps a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.approvedUsersTextView, "method 'onApprovedUsersTapped'");
    approvedUsersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApprovedUsersTapped();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.isiWebView = null;
    target.mainWebView = null;
    target.expandCollapseIcon = null;
    target.topContainer = null;
    target.medicationGuideTextView = null;
    target.prescriptionInformationTextView = null;
    target.separator = null;
    target.linksContainer = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the unbound activity.
    expandCollapseIconView.setOnClickListener(null);
    expandCollapseIconView = null;
    guideView.setOnClickListener(null);
    guideView = null;
    prescriptionView.setOnClickListener(null);
    prescriptionView = null;
    approvedUsersView.setOnClickListener(null);
    approvedUsersView = null;

    this.target = null;
  }
}
