/*
 * Assigns the step number, title, description and list views to the fragment's fields, with no
 * click listeners; list clicks reach the fragment through ListFragment's onListItemClick. unbind
 * nulls the four fields and may run only once.
 */
package com.dorleza.azhelps.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class PharmacyPreferenceFragment_ViewBinding<T extends PharmacyPreferenceFragment> implements Unbinder {
  protected T target;

  public PharmacyPreferenceFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.savingsStepNumber = Utils.findRequiredViewAsType(source, R.id.savings_step_number, "field 'savingsStepNumber'", TextView.class);
    target.savingsStepTitle = Utils.findRequiredViewAsType(source, R.id.savings_step_title, "field 'savingsStepTitle'", TextView.class);
    target.savingsStepDescription = Utils.findRequiredViewAsType(source, R.id.savings_step_description, "field 'savingsStepDescription'", TextView.class);
    // The list uses the platform id android.R.id.list, which ListFragment looks up to find its
    // list view.
    target.listView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // No listeners were set, so nulling the fields is all the cleanup needed.
    target.savingsStepNumber = null;
    target.savingsStepTitle = null;
    target.savingsStepDescription = null;
    target.listView = null;

    this.target = null;
  }
}
