/*
 * Connects the four TextView fields of a DailyListViewHolder to their views in a row and clears
 * them on unbind.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class DailyListViewHolder_ViewBinding<T extends DailyListViewHolder> implements Unbinder {
  protected T target;

  public DailyListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups fail at bind time with an error naming the field when the layout lacks the
    // id, so the row layout must contain all four.
    target.dayLabel = Utils.findRequiredViewAsType(source, R.id.dayLabel, "field 'dayLabel'", TextView.class);
    target.dayDate = Utils.findRequiredViewAsType(source, R.id.dayDate, "field 'dayDate'", TextView.class);
    target.loggedLabel = Utils.findRequiredViewAsType(source, R.id.loggedLabel, "field 'loggedLabel'", TextView.class);
    target.loggedCountLabel = Utils.findRequiredViewAsType(source, R.id.loggedCountLabel, "field 'loggedCountLabel'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // unbind works once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dayLabel = null;
    target.dayDate = null;
    target.loggedLabel = null;
    target.loggedCountLabel = null;

    this.target = null;
  }
}
