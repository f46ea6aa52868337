/*
 * Looks up the terms screen's toolbar by id and stores it in the activity, throwing if it is
 * absent or not a Toolbar. unbind clears the field and throws if called twice.
 */
package com.dorleza.azhelps.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class TermsOfUseActivity_ViewBinding<T extends TermsOfUseActivity> implements Unbinder {
  protected T target;

  public TermsOfUseActivity_ViewBinding(T target, View source) {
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
