/*
 * Connects ProfileFragmentNotSetSavings's three buttons to its click methods and undoes that on
 * unbind. The constructor looks up each view by id, keeps it in a field, and sets a
 * DebouncingOnClickListener that calls the target. unbind removes those listeners and references
 * and may only be called once.
 */
package com.dorleza.azhelps.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class ProfileFragmentNotSetSavings_ViewBinding<T extends ProfileFragmentNotSetSavings> implements Unbinder {
  protected T target;

  private View signUpView;

  private View privacyPolicyView;

  private View termsOfUseView;

  public ProfileFragmentNotSetSavings_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the description text is used in
    // that error.
    view = Utils.findRequiredView(source, R.id.btnSignUp, "method 'btnSignUpClicked'");
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSignUpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyPolicyRelativeLayout, "method 'onPrivacyPolicyClicked'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivacyPolicyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.termsOfUseRelativeLayout, "method 'onTermsOfUseClicked'");
    termsOfUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTermsOfUseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    signUpView.setOnClickListener(null);
    signUpView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    termsOfUseView.setOnClickListener(null);
    termsOfUseView = null;

    // Marks the binding as cleared for the check above.
    this.target = null;
  }
}
