/*
 * Assigns ProfileFragment's twelve bound view fields from the inflated layout and wires its six
 * buttons to the fragment's click methods. Every lookup is required, so a layout lacking any of
 * these ids fails in the constructor. The button views are kept in private fields only so unbind
 * can remove their listeners. unbind then nulls the fragment's fields, which is why
 * ProfileFragment must not touch them after onDestroyView.
 */
package com.dorleza.azhelps.ui.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class ProfileFragment_ViewBinding<T extends ProfileFragment> implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind relies on this.
   */
  protected T target;

  private View myInformationEditView;

  private View healthCareCoverageEditView;

  private View pharmacyPreferenceEditView;

  private View myCommunicationsOptionsView;

  private View termsOfUseView;

  private View privacyPolicyView;

  public ProfileFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also casts, failing if the found view is not of the given class, for
    // example a securityPinSwitch that is not a SwitchCompat.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", NestedScrollView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.userEmail, "field 'userEmail'", TextView.class);
    target.addressTitle = Utils.findRequiredViewAsType(source, R.id.addressTitle, "field 'addressTitle'", TextView.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.userAddress, "field 'userAddress'", TextView.class);
    target.phoneTitle = Utils.findRequiredViewAsType(source, R.id.phoneTitle, "field 'phoneTitle'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'userPhone'", TextView.class);
    target.userDateOfBirth = Utils.findRequiredViewAsType(source, R.id.userDateOfBirth, "field 'userDateOfBirth'", TextView.class);
    target.userGender = Utils.findRequiredViewAsType(source, R.id.userGender, "field 'userGender'", TextView.class);
    target.userHealthCareCoverage = Utils.findRequiredViewAsType(source, R.id.userHealthCareCoverage, "field 'userHealthCareCoverage'", TextView.class);
    target.userPharmacyPreference = Utils.findRequiredViewAsType(source, R.id.userPharmacyPreference, "field 'userPharmacyPreference'", TextView.class);
    target.securityPinSwitch = Utils.findRequiredViewAsType(source, R.id.securityPinSwitch, "field 'securityPinSwitch'", SwitchCompat.class);
    // These button ids have no field in the fragment, so each view is kept here just for unbind.
    view = Utils.findRequiredView(source, R.id.myInformationEdit, "method 'onMyInformationEdit'");
    myInformationEditView = view;
    // DebouncingOnClickListener ignores a repeat click that comes right after one it has handled,
    // so a quick double tap opens the edit screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyInformationEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.healthCareCoverageEdit, "method 'onHealthCareCoverageEdit'");
    healthCareCoverageEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHealthCareCoverageEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.pharmacyPreferenceEdit, "method 'onPharmacyPreferenceEdit'");
    pharmacyPreferenceEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPharmacyPreferenceEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.myCommunicationsOptionsButton, "method 'onMyCommunicationsOptionsTapped'");
    myCommunicationsOptionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyCommunicationsOptionsTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.termsOfUseButton, "method 'onTermsOfUseTapped'");
    termsOfUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTermsOfUseTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyPolicyButton, "method 'onPrivacyPolicyTapped'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivacyPolicyTapped();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.userName = null;
    target.userEmail = null;
    target.addressTitle = null;
    target.userAddress = null;
    target.phoneTitle = null;
    target.userPhone = null;
    target.userDateOfBirth = null;
    target.userGender = null;
    target.userHealthCareCoverage = null;
    target.userPharmacyPreference = null;
    target.securityPinSwitch = null;

    // With the listeners removed, a late click on the old view can no longer call into the
    // fragment.
    myInformationEditView.setOnClickListener(null);
    myInformationEditView = null;
    healthCareCoverageEditView.setOnClickListener(null);
    healthCareCoverageEditView = null;
    pharmacyPreferenceEditView.setOnClickListener(null);
    pharmacyPreferenceEditView = null;
    myCommunicationsOptionsView.setOnClickListener(null);
    myCommunicationsOptionsView = null;
    termsOfUseView.setOnClickListener(null);
    termsOfUseView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;

    // Marks the binding as cleared for the check above.
    this.target = null;
  }
}
