/*
 * Looks up the dialog's claim-amount and date-submitted TextViews by id and assigns them to the
 * fragment's fields; unbind clears them and may run only once.
 */
package com.dorleza.azhelps.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class SavingsHistoryInformationDialogFragment_ViewBinding<T extends SavingsHistoryInformationDialogFragment> implements Unbinder {
  protected T target;



  public SavingsHistoryInformationDialogFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an error naming the field if the view is missing or is not a TextView.
    target.claimAmountTextView = Utils.findRequiredViewAsType(source, R.id.claimAmountTextView, "field 'claimAmountTextView'", TextView.class);
    target.dateSubmittedTextView = Utils.findRequiredViewAsType(source, R.id.dateSubmittedTextView, "field 'dateSubmittedTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.claimAmountTextView = null;
    target.dateSubmittedTextView = null;


    this.target = null;
  }
}
