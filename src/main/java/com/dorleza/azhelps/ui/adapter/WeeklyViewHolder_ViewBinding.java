/*
 * Butter Knife binding for WeeklyViewHolder. It looks up the week label, the logged count text and
 * the line graph in the row view, checking each view's type. unbind nulls the three fields and
 * then the target.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ui.view.LineGraphView;

public class WeeklyViewHolder_ViewBinding<T extends WeeklyViewHolder> implements Unbinder {
  protected T target;

  public WeeklyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.weekOf = Utils.findRequiredViewAsType(source, R.id.weekOf, "field 'weekOf'", TextView.class);
    target.loggedCountLabel = Utils.findRequiredViewAsType(source, R.id.loggedCountLabel, "field 'loggedCountLabel'", TextView.class);
    // The lineGraph id must resolve to a LineGraphView, or the lookup throws naming the field.
    target.lineGraph = Utils.findRequiredViewAsType(source, R.id.lineGraph, "field 'lineGraph'", LineGraphView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.weekOf = null;
    target.loggedCountLabel = null;
    target.lineGraph = null;

    this.target = null;
  }
}
