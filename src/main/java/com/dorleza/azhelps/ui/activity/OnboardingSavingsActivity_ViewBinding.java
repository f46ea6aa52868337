/*
 * Binds OnboardingSavingsActivity's carousel pager and page indicator fields and routes clicks on
 * the email, Facebook and skip buttons to signUpViaEmail, signUpViaFacebook and skipRegister. The
 * buttons have no fields in the activity; each view is kept here only so unbind can clear its
 * click listener. Every lookup is required, so a missing id or wrong view type fails at bind time.
 * Clicks pass through ButterKnife's debouncing listener. unbind nulls the two fields, removes all
 * three listeners and throws if run twice.
 */
package com.dorleza.azhelps.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;
import com.viewpagerindicator.CirclePageIndicator;

public class OnboardingSavingsActivity_ViewBinding<T extends OnboardingSavingsActivity> implements Unbinder {
  protected T target;

  private View signUpEmailView;

  private View signUpFacebookView;

  private View skipView;

  public OnboardingSavingsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.offersCarousel = Utils.findRequiredViewAsType(source, R.id.savings_view_pager, "field 'offersCarousel'", ViewPager.class);
    target.offersPageIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'offersPageIndicator'", CirclePageIndicator.class);
    View view;
    // The description names only the method, since this button backs no field.
    view = Utils.findRequiredView(source, R.id.button_sign_up_email, "method 'signUpViaEmail'");
    signUpEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signUpViaEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_sign_up_facebook, "method 'signUpViaFacebook'");
    signUpFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signUpViaFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_skip, "method 'skipRegister'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.skipRegister();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.offersCarousel = null;
    target.offersPageIndicator = null;

    // Listeners are removed so the views no longer call into the unbound activity.
    signUpEmailView.setOnClickListener(null);
    signUpEmailView = null;
    signUpFacebookView.setOnClickListener(null);
    signUpFacebookView = null;
    skipView.setOnClickListener(null);
    skipView = null;

    this.target = null;
  }
}
