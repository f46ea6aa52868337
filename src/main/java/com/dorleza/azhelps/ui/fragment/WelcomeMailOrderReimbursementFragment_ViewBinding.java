/*
 * Wires the continue button in WelcomeMailOrderReimbursementFragment's layout to its
 * onButtonContinueTapped method. The constructor finds the required view and installs a debouncing
 * listener; unbind removes that listener and drops both references, after which a second unbind
 * throws IllegalStateException.
 */
package com.dorleza.azhelps.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class WelcomeMailOrderReimbursementFragment_ViewBinding<T extends WelcomeMailOrderReimbursementFragment> implements Unbinder {
  protected T target;

  private View continueButton;

  public WelcomeMailOrderReimbursementFragment_ViewBinding(final T target, View source) {
    this.target = target;
    continueButton = Utils.findRequiredView(source, R.id.buttonContinue, "method 'onButtonContinueTapped'");
    // DebouncingOnClickListener ignores clicks arriving in quick succession, so one tap cannot
    // trigger the handler twice.
    continueButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonContinueTapped(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    continueButton.setOnClickListener(null);
    continueButton = null;
    this.target = null;
  }
}
