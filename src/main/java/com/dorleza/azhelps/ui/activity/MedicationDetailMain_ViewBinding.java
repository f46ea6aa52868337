/*
 * Binds MedicationDetailMain's recyclerView and toolbar fields to views in the given layout and
 * clears them again on unbind. Both lookups are required, so ButterKnife throws if an id is
 * missing or has another type; unbind may run once, as a second call finds target null and throws.
 */
package com.dorleza.azhelps.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class MedicationDetailMain_ViewBinding<T extends MedicationDetailMain> implements Unbinder {
  protected T target;

  public MedicationDetailMain_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.toolbar = null;

    this.target = null;
  }
}
