/*
 * Connects the three buttons of MailOrderReimbursementSuccessFragment to its tap handlers through
 * debounced click listeners and removes those listeners on unbind. Each button view is kept here
 * because the fragment has no field for it, and unbind uses these references to detach the
 * listeners.
 */
package com.dorleza.azhelps.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class MailOrderReimbursementSuccessFragment_ViewBinding<T extends MailOrderReimbursementSuccessFragment> implements Unbinder {
  protected T target;

  private View reimbursementHistoryView;

  private View submitAnotherClaimView;

  private View doneView;

  public MailOrderReimbursementSuccessFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id throws here, so the layout must contain all three buttons.
    view = Utils.findRequiredView(source, R.id.reimbursementHistoryButton, "method 'onReimbursementHistoryTapped'");
    reimbursementHistoryView = view;
    // Debouncing drops a second click until the main thread runs its next posted message, so a
    // double tap on one button fires its handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReimbursementHistoryTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.submitAnotherClaimButton, "method 'onSubmitAnotherClaimButton'");
    submitAnotherClaimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitAnotherClaimButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.doneButton, "method 'onDoneButtonTapped'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneButtonTapped();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end of unbind, a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    reimbursementHistoryView.setOnClickListener(null);
    reimbursementHistoryView = null;
    submitAnotherClaimView.setOnClickListener(null);
    submitAnotherClaimView = null;
    doneView.setOnClickListener(null);
    doneView = null;

    this.target = null;
  }
}
