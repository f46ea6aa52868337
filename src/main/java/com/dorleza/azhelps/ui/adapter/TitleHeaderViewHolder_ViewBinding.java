/*
 * Butter Knife binding for TitleHeaderViewHolder. It finds the filter button and header title in
 * the row view and stores them on the holder. unbind nulls both fields and the target.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class TitleHeaderViewHolder_ViewBinding<T extends TitleHeaderViewHolder> implements Unbinder {
  protected T target;

  public TitleHeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The filter button is looked up as a plain View, so any view type with that id is accepted.
    target.filterButton = Utils.findRequiredView(source, R.id.filterButton, "field 'filterButton'");
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.filterButton = null;
    target.headerTitle = null;

    this.target = null;
  }
}
