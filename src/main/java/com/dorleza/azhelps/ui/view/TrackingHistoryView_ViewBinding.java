/*
 * Fills the six view fields of a TrackingHistoryView from views found by id in a source view. On
 * unbind it sets them back to null, so the target stops holding those views.
 */
package com.dorleza.azhelps.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class TrackingHistoryView_ViewBinding<T extends TrackingHistoryView> implements Unbinder {
  protected T target;

  public TrackingHistoryView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView checks only that the id exists, which gives a plain View for the five bar
    // fields. The day label alone goes through findRequiredViewAsType, so it is also checked to be
    // a TextView.
    target.bar = Utils.findRequiredView(source, R.id.bar, "field 'bar'");
    target.hiddenBar = Utils.findRequiredView(source, R.id.hidden_bar, "field 'hiddenBar'");
    target.topOfValueBar = Utils.findRequiredView(source, R.id.top_of_value_bar, "field 'topOfValueBar'");
    target.valueBar = Utils.findRequiredView(source, R.id.value_bar, "field 'valueBar'");
    target.belowTheAxisBar = Utils.findRequiredView(source, R.id.below_the_axis_bar, "field 'belowTheAxisBar'");
    target.dayOfWeekTextView = Utils.findRequiredViewAsType(source, R.id.day_of_week, "field 'dayOfWeekTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the target reference is cleared at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bar = null;
    target.hiddenBar = null;
    target.topOfValueBar = null;
    target.valueBar = null;
    target.belowTheAxisBar = null;
    target.dayOfWeekTextView = null;

    this.target = null;
  }
}
