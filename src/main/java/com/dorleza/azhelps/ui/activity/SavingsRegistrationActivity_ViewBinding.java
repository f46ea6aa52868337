/*
 * Assigns the required toolbar view to the registration activity's field on construction and
 * clears it on unbind; a second unbind throws because target is already null.
 */
package com.dorleza.azhelps.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class SavingsRegistrationActivity_ViewBinding<T extends SavingsRegistrationActivity> implements Unbinder {
  protected T target;

  public SavingsRegistrationActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;

    this.target = null;
  }
}
