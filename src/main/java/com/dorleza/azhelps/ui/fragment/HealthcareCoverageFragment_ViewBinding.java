/*
 * Looks up the four views HealthcareCoverageFragment uses by id and stores them in its fields, and
 * unbind sets those fields back to null. Each lookup throws if the view is missing or is not of
 * the given class, so the layout must contain all four ids.
 */
package com.dorleza.azhelps.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class HealthcareCoverageFragment_ViewBinding<T extends HealthcareCoverageFragment> implements Unbinder {
  protected T target;

  public HealthcareCoverageFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.savingsStepNumber = Utils.findRequiredViewAsType(source, R.id.savings_step_number, "field 'savingsStepNumber'", TextView.class);
    target.savingsStepTitle = Utils.findRequiredViewAsType(source, R.id.savings_step_title, "field 'savingsStepTitle'", TextView.class);
    target.savingsStepDescription = Utils.findRequiredViewAsType(source, R.id.savings_step_description, "field 'savingsStepDescription'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end of unbind, a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.savingsStepNumber = null;
    target.savingsStepTitle = null;
    target.savingsStepDescription = null;
    target.listView = null;

    this.target = null;
  }
}
