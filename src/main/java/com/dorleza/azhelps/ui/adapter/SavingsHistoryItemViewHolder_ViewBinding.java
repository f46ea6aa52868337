/*
 * Butter Knife binding that looks up the five savings history TextViews in a row view and stores
 * them on the holder's fields. unbind clears those fields and drops the target, so each binding
 * can be released once.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class SavingsHistoryItemViewHolder_ViewBinding<T extends SavingsHistoryItemViewHolder> implements Unbinder {
  protected T target;

  public SavingsHistoryItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view is not a
    // TextView, naming the field in the message.
    target.savingsHistoryDate = Utils.findRequiredViewAsType(source, R.id.savingsHistoryDate, "field 'savingsHistoryDate'", TextView.class);
    target.savingsHistoryType = Utils.findRequiredViewAsType(source, R.id.savingsHistoryType, "field 'savingsHistoryType'", TextView.class);
    target.savingsHistoryState = Utils.findRequiredViewAsType(source, R.id.savingsHistoryState, "field 'savingsHistoryState'", TextView.class);
    target.savingsHistoryValue = Utils.findRequiredViewAsType(source, R.id.savingsHistoryValue, "field 'savingsHistoryValue'", TextView.class);
    target.savingsHistorySaved = Utils.findRequiredViewAsType(source, R.id.savingsHistorySaved, "field 'savingsHistorySaved'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.savingsHistoryDate = null;
    target.savingsHistoryType = null;
    target.savingsHistoryState = null;
    target.savingsHistoryValue = null;
    target.savingsHistorySaved = null;

    // Dropping the target makes this binding unusable afterwards.
    this.target = null;
  }
}
