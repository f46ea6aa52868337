/*
 * Connects SavingsFragment's pager and indicator fields to views looked up by id in the inflated
 * layout, and wires the email and Facebook sign-up buttons to their click handlers. unbind
 * reverses both steps and may run only once.
 */
package com.dorleza.azhelps.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;
import com.viewpagerindicator.CirclePageIndicator;

public class SavingsFragment_ViewBinding<T extends SavingsFragment> implements Unbinder {
  protected T target;

  private View signUpEmailView;

  private View signUpFacebookView;

  /**
   * Each required lookup fails with an error naming the field or method if the layout has no view
   * with that id.
   */
  public SavingsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.savings_view_pager, "field 'viewPager'", ViewPager.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'pagerIndicator'", CirclePageIndicator.class);
    view = Utils.findRequiredView(source, R.id.button_sign_up_email, "method 'onSignUpByEmailClicked'");
    signUpEmailView = view;
    // The debouncing listener filters rapid repeated taps, so one tap starts a single
    // registration.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSignUpByEmailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_sign_up_facebook, "method 'onSignUpByFacebookClicked'");
    signUpFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSignUpByFacebookClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.pagerIndicator = null;

    // Clearing the listeners drops the anonymous classes' references to the fragment.
    signUpEmailView.setOnClickListener(null);
    signUpEmailView = null;
    signUpFacebookView.setOnClickListener(null);
    signUpFacebookView = null;

    this.target = null;
  }
}
