/*
 * Finds the toolbar and recycler view of a DayListTrackingHistory in the source view and assigns
 * them to its fields. unbind sets both fields back to null and clears the target reference.
 * Calling unbind a second time throws IllegalStateException, because the target is already gone.
 */
package com.dorleza.azhelps.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class DayListTrackingHistory_ViewBinding<T extends DayListTrackingHistory> implements Unbinder {
  protected T target;

  public DayListTrackingHistory_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.recyclerView = null;

    this.target = null;
  }
}
