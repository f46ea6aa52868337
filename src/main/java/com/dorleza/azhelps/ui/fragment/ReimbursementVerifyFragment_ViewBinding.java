/*
 * Fills the three view fields of ReimbursementVerifyFragment from the inflated layout and routes
 * taps on the edit and submit buttons to its handlers. unbind reverses every step. The required
 * lookups throw if an id is missing or has the wrong type.
 */
package com.dorleza.azhelps.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class ReimbursementVerifyFragment_ViewBinding<T extends ReimbursementVerifyFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from this button.
   */
  private View editInformationButtonView;

  private View submitButtonView;

  public ReimbursementVerifyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.receiptImage = Utils.findRequiredViewAsType(source, R.id.receiptImage, "field 'receiptImage'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.userAddress, "field 'userAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.editInformationButton, "method 'onEditInformationTapped'");
    editInformationButtonView = view;
    // The debouncing listener ignores a tap that comes right after another tap, so a double tap
    // does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditInformationTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.submitButton, "method 'onSubmitTapped'");
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitTapped();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.receiptImage = null;
    target.userName = null;
    target.userAddress = null;

    // Removing the listeners drops their references to the fragment, so a view that outlives the
    // fragment does not keep it in memory.
    editInformationButtonView.setOnClickListener(null);
    editInformationButtonView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;

    this.target = null;
  }
}
