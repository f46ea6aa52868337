/*
 * Fills a LifestyleSectionsViewHolder's text and checkBox fields from a row view and clears both
 * on unbind.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class LifestyleSectionsViewHolder_ViewBinding<T extends LifestyleSectionsViewHolder> implements Unbinder {
  protected T target;

  public LifestyleSectionsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    // Unlike text, the checkbox is optional: a layout without that id leaves checkBox null, while
    // a missing text view fails the bind.
    target.checkBox = Utils.findOptionalViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text = null;
    target.checkBox = null;

    this.target = null;
  }
}
