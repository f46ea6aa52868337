/*
 * Finds the total value and updated-on text views of a SavingsAmountViewHolder in its row view and
 * stores them in the holder, then sets both to null on unbind.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class SavingsAmountViewHolder_ViewBinding<T extends SavingsAmountViewHolder> implements Unbinder {

  protected T target;

  public SavingsAmountViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.totalValue = Utils.findRequiredViewAsType(source, R.id.totalValue, "field 'totalValue'", TextView.class);
    target.updatedOn = Utils.findRequiredViewAsType(source, R.id.updatedOn, "field 'updatedOn'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat unbind throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.totalValue = null;
    target.updatedOn = null;

    this.target = null;
  }
}
